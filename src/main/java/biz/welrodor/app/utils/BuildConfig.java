package biz.welrodor.app.utils;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "biz.welrodor.app.utils";
  public static final String BUILD_TYPE = "release";
  public static final String ACCOUNT_PREFIX = "";
}
