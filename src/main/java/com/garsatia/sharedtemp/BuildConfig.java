package com.garsatia.sharedtemp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "com.garsatia.sharedtemp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "demo";
  public static final boolean LOGCAT_OUTPUT_ENABLED = false;
}
