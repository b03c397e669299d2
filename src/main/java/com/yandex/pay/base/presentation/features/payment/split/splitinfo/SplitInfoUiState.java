/*
 * Holds a single upgraded flag as an immutable value with value-based equals, hashCode and
 * toString.
 */
package com.yandex.pay.base.presentation.features.payment.split.splitinfo;

public final class SplitInfoUiState {
  private final boolean isUpgraded;

  public SplitInfoUiState(boolean isUpgraded) {
    this.isUpgraded = isUpgraded;
  }

  /**
   * Two states are equal exactly when both hold the same flag; null and other types fail the
   * instanceof check and return false.
   */
  public boolean equals(Object o) {
    if(this == o) {
        return true;
    }

    if(o instanceof SplitInfoUiState) {
        SplitInfoUiState that = (SplitInfoUiState)o;
        if(this.isUpgraded == that.isUpgraded) {
            return true;
        }
    }

    return false;
  }

  /**
   * Maps true to 1 and false to 0, which keeps hashCode consistent with equals.
   */
  public int hashCode() {
    return this.isUpgraded ? 1 : 0;
  }

  public String toString() {
    return "SplitInfoUiState(isUpgraded=" + this.isUpgraded + ")";
  }

  public final boolean isUpgraded() {
    return this.isUpgraded;
  }
}
