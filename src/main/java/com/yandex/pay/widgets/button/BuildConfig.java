package com.yandex.pay.widgets.button;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final String ERRORBOOSTER_PROJECT = "<ERRORBOOSTER_PROJECT>";

  public static final String LIBRARY_PACKAGE_NAME = "com.yandex.pay.widgets.button";

  public static final String METRICA_API_KEY = "<METRICA_API_KEY>";

  public static final String VERSION_NAME = "2.3.0-alpha02";
}
