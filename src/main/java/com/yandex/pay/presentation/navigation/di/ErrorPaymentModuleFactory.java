/*
 * Adapts an ErrorPaymentModule to Dagger's Factory interface. get() forwards to the static
 * providePayment, which asks the module for its navigator and passes it through
 * checkNotNullFromProvides, so a null from the module becomes a NullPointerException rather than
 * an injected null.
 */
package com.yandex.pay.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeatureNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorPaymentModuleFactory implements Factory<FeatureNavigator> {
  private final ErrorPaymentModule module;

  public ErrorPaymentModuleFactory(ErrorPaymentModule module) {
    this.module = module;
  }

  @Override
  public FeatureNavigator get() {
    return providePayment(module);
  }

  public static ErrorPaymentModuleFactory create(ErrorPaymentModule module) {
    return new ErrorPaymentModuleFactory(module);
  }

  public static FeatureNavigator providePayment(ErrorPaymentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePayment());
  }
}
