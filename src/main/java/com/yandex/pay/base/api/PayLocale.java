/*
 * Locale choices read through DisplaySettings: SYSTEM, then the fixed RU and EN.
 */
package com.yandex.pay.base.api;

public enum PayLocale {
  SYSTEM,
  RU,
  EN
}
