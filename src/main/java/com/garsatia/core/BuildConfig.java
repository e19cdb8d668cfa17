package com.garsatia.core;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.garsatia.core";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "demo";
  public static final String VERSION_NAME = "1.2.0";
  public static final boolean LOGCAT_OUTPUT_ENABLED = false;
}
