package com.briravo.zjjy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.briravo.zjjy";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.3.5";
  public static final int VERSION_CODE = 65;
  public static final boolean LOG = false;
}
