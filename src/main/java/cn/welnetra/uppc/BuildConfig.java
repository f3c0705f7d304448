package cn.welnetra.uppc;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "cn.welnetra.uppc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0";
  // Field from default config.
  public static final String HOST = "192.168.1.178";
  public static final String MAP_VENDER = "palmap";
  public static final int PORT = 9000;
  public static final String BUILD_NUMBER = "1.17.02.21";
}
