/*
 * Implements ThreeDsStepsConfig with a fixed answer: the constructor sets indicationEnabled to
 * true and nothing changes it later, so is3DSSStepsIndicationEnable returns true for every
 * instance.
 */
package com.yandex.pay.presentation.properties;

import com.yandex.pay.base.presentation.navigation.ThreeDsStepsConfig;

public final class PaymentProperties implements ThreeDsStepsConfig {

  private final boolean indicationEnabled;

  public PaymentProperties() {
    indicationEnabled = true;
  }

  @Override
  public boolean is3DSSStepsIndicationEnable() {
    return indicationEnabled;
  }
}
