package com.garsatia.threeDS2.main.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "com.garsatia.threeDS2.main.common";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "demo";
  public static final boolean LOGCAT_OUTPUT_ENABLED = false;
  public static final String VERSION_NAME = "1.2.0";
}
