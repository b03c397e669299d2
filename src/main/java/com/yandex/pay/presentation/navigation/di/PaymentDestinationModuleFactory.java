/*
 * Adapts a PaymentDestinationModule to Dagger's Factory interface. create only keeps the module
 * reference. Each get() calls the static providePayment, which asks the module for a navigator and
 * passes it through checkNotNullFromProvides, so a null from the module fails fast with a
 * NullPointerException.
 */
package com.yandex.pay.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeatureNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentDestinationModuleFactory implements Factory<FeatureNavigator> {
  private final PaymentDestinationModule module;

  public PaymentDestinationModuleFactory(PaymentDestinationModule module) {
    this.module = module;
  }

  @Override
  public FeatureNavigator get() {
    return providePayment(module);
  }

  public static PaymentDestinationModuleFactory create(PaymentDestinationModule module) {
    return new PaymentDestinationModuleFactory(module);
  }

  public static FeatureNavigator providePayment(PaymentDestinationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePayment());
  }
}
