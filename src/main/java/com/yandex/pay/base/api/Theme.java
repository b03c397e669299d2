/*
 * Theme choices: SYSTEM plus the fixed LIGHT and DARK, three constants in all.
 */
package com.yandex.pay.base.api;

public enum Theme {
  SYSTEM,
  LIGHT,
  DARK
}
