package com.zensarel.game.build;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.zensarel.game.ninja";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 39;
  public static final String VERSION_NAME = "1.2.3";
  public static final boolean DEBUG = false;
}
