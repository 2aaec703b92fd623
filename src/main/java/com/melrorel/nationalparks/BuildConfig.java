package com.melrorel.nationalparks;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melrorel.mobile";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "melrorelProd";
  public static final int VERSION_CODE = 77;
  public static final String VERSION_NAME = "6.0";
  public static final String wsCompanion = "";
  public static final String FLAVOR_target = "melrorel";
  public static final String FLAVOR_wshost = "prod";
  public static final String wsHost = "www.melrorel.com";
  public static final int target = 8;
}
