package com.fennorix.xjy.autoeq;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.fennorix.xjy.autoeq";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "1.0.22";
  public static final String RELEASE = "07-10-2024";
}
