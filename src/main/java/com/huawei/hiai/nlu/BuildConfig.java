package com.huawei.hiai.nlu;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.huawei.hiai.nlu";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "chinaFull";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Fields from product flavor: full
  public static final String FLAVOR_product = "full";
  // Fields from product flavor: china
  public static final String FLAVOR_region = "china";
}
