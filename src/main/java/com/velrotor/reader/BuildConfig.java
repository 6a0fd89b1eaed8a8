package com.velrotor.reader;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.velrotor.reader";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.24.01.04.01.dailypaper"; 
  public static final String BRANCH = "* (HEAD detached at de0fd123d)"; 
}
