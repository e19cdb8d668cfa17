package com.garsatia.feature;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.garsatia.feature";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "demo";
  public static final boolean LOGCAT_OUTPUT_ENABLED = false;
}
