package com.melveren.accountsecurity;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.melveren.accountsecurity";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "student";
  public static final String FACE_LICENSE_ID = "cloudpianostu-face-android";
}
