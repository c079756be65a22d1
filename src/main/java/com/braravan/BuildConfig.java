package com.braravan;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.contentravenapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "contentravenapp";
  public static final int VERSION_CODE = 43;
  public static final String VERSION_NAME = "8.3";
}
