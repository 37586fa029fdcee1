package com.melveren.pianoclass_student;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.melveren.pianoclass_student";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "student";
  public static final int VERSION_CODE = 129;
  public static final String VERSION_NAME = "4.5.5";
  public static final String releaseTime = "12/10 20:05";
  public static final String url_extr = "";
  public static final boolean Enable_testcode = false;
  public static final boolean Enable_svg = false;
  public static final boolean Enable_suanfadebug = false;
}
