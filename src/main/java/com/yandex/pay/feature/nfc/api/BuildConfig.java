package com.yandex.pay.feature.nfc.api;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.yandex.pay.feature.nfc.api";

  public static final String BUILD_TYPE = "release";

  // Fields from build type: release
  public static final String ERRORBOOSTER_PROJECT = "YandexPayAndroid";

  public static final String METRICA_API_KEY = "YOUR_METRICA_API_KEY";

  public static final String VERSION_NAME = "2.3.0-alpha02";

}
