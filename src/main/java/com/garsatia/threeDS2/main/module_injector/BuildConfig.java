package com.garsatia.threeDS2.main.module_injector;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.garsatia.threeDS2.main.module_injector";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "demo";
  public static final boolean LOGCAT_OUTPUT_ENABLED = false;
}
