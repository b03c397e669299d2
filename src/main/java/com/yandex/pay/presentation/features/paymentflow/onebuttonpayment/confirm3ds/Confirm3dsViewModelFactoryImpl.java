/*
 * Adapts a Confirm3dsViewModelProvider to the Confirm3dsComponent interface. Each create() call
 * goes through the provider's get() and so returns a newly constructed Confirm3dsViewModel.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class Confirm3dsViewModelFactoryImpl implements Confirm3dsViewModel.Confirm3dsComponent {
  private final Confirm3dsViewModelProvider provider;

  @Override
  public Confirm3dsViewModel create() {
    return provider.get();
  }

  public static Provider<Confirm3dsViewModel.Confirm3dsComponent> create(
      Confirm3dsViewModelProvider provider) {
    // InstanceFactory wraps this one adapter, so every get() on the returned Provider hands out
    // the same adapter.
    return InstanceFactory.create(new Confirm3dsViewModelFactoryImpl(provider));
  }

  Confirm3dsViewModelFactoryImpl(Confirm3dsViewModelProvider provider) {
    this.provider = provider;
  }
}
