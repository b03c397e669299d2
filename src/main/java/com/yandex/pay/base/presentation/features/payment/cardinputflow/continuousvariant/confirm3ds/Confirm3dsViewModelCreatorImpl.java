/*
 * Adapts Confirm3dsViewModelFactory to Confirm3DSViewModel.Factory. create() forwards to the
 * factory's get(). The static create() wraps a single adapter in a Provider that returns it each
 * time.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class Confirm3dsViewModelCreatorImpl implements Confirm3DSViewModel.Factory {
  private final Confirm3dsViewModelFactory factory;

  @Override
  public Confirm3DSViewModel create() {
    return factory.get();
  }

  public static Provider<Confirm3DSViewModel.Factory> create(Confirm3dsViewModelFactory factory) {
    return InstanceFactory.create(new Confirm3dsViewModelCreatorImpl(factory));
  }

  Confirm3dsViewModelCreatorImpl(Confirm3dsViewModelFactory factory) {
    this.factory = factory;
  }
}
