/*
 * Two regions whose toString returns the lowercase code, so string concatenation yields "ru" or
 * "us" rather than the constant name.
 */
package com.yandex.pay.base.api;

import kotlin.NoWhenBranchMatchedException;

public enum Region {
  RU,
  US;

  @Override
  public String toString() {
    String region;

    switch (this) {
      case US:
        region = "us";
        break;
      case RU:
        region = "ru";
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    return region;
  }
}
