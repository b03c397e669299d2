/*
 * Adapts a ResultPaymentModule to Dagger's Factory interface. get() and the static providePayment
 * both call the module's providePayment and pass the result to checkNotNullFromProvides, which
 * throws a NullPointerException on null. No result is kept, so each call produces a separate
 * navigator.
 */
package com.yandex.pay.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeatureNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultPaymentModuleFactory implements Factory<FeatureNavigator> {
  private final ResultPaymentModule module;

  public ResultPaymentModuleFactory(ResultPaymentModule module) {
    this.module = module;
  }

  @Override
  public FeatureNavigator get() {
    return providePayment(module);
  }

  public static ResultPaymentModuleFactory create(ResultPaymentModule module) {
    return new ResultPaymentModuleFactory(module);
  }

  public static FeatureNavigator providePayment(ResultPaymentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePayment());
  }
}
