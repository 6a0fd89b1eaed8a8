package com.velrotor.reader.tns;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.velrotor.reader.tns";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.20.02-6-gb9636f7"; 
  public static final String BRANCH = "master"; 
}
