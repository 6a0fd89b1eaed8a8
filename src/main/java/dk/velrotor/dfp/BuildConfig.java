package dk.velrotor.dfp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "dk.velrotor.dfp";
  public static final String BUILD_TYPE = "release";
  /**
   * Branch: * (HEAD detached at de0fd123d)
   */
  public static final String BRANCH = "* (HEAD detached at de0fd123d)";
  public static final String VERSION_NAME = "3.24.01.04.01.sampleprint";
}
