package com.yandex.pay.base.api.extensions;

import com.yandex.pay.base.api.PayLocale;
import com.yandex.pay.base.api.DisplaySettings;

public abstract class PayLocaleExtensions {
  /**
   * Reads DisplaySettings.INSTANCE on every call, and nothing is cached here.
   */
  public static final PayLocale currentPayLocale() {
    return DisplaySettings.INSTANCE.getLocale();
  }
}
