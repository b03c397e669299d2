/*
 * Wraps a PaymentFlowModule as a Dagger Factory of FeatureNavigator. get() delegates to the static
 * providePayment, which calls the module and sends the result through checkNotNullFromProvides, so
 * a null fails with a NullPointerException. The factory caches nothing, so every get() yields a
 * new navigator.
 */
package com.yandex.pay.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeatureNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentFlowModuleFactory implements Factory<FeatureNavigator> {
  private final PaymentFlowModule module;

  public PaymentFlowModuleFactory(PaymentFlowModule module) {
    this.module = module;
  }

  @Override
  public FeatureNavigator get() {
    return providePayment(module);
  }

  public static PaymentFlowModuleFactory create(PaymentFlowModule module) {
    return new PaymentFlowModuleFactory(module);
  }

  public static FeatureNavigator providePayment(PaymentFlowModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePayment());
  }
}
