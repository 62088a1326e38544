package cn.com.norronix.gsqmcb;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String PROJECT_NAME = "gs_qmcb_app";
  public static final boolean LOG_DEBUG = true;
  public static final String APPLICATION_ID = "cn.com.norronix.gsqmcb";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0 debug";
}
