package com.velrotor.reader.snowplow;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.velrotor.reader.snowplow";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0.3_dailypaper-12-g15d3501"; 
  public static final String BRANCH = "dailypaper_snowplow"; 
}
