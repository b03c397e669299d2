package com.yandex.pay.core.navigation;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.yandex.pay.core.navigation";
  public static final String BUILD_TYPE = "release";
  public static final String ERRORBOOSTER_PROJECT = "YOUR_ERRORBOOSTER_PROJECT";
  public static final String METRICA_API_KEY = "YOUR_METRICA_API_KEY";
  public static final String VERSION_NAME = "2.3.0-alpha02";
}
