package com.velrotor.reader.template;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.wemobilise.dailypaper.digitalnewspaper";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dailypaper";
  public static final int VERSION_CODE = 2012312477;
  public static final String VERSION_NAME = "6.16.0";
}
