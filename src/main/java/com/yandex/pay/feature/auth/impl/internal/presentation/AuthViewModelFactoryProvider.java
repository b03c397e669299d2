/*
 * Adapts AuthViewModelCreator to the AuthViewModelDependencies interface: create(handle) forwards
 * to creator.get, building a new view model per call, and the static create wraps one instance in
 * an InstanceFactory.
 */
package com.yandex.pay.feature.auth.impl.internal.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class AuthViewModelFactoryProvider implements AuthViewModel.AuthViewModelDependencies {
  private final AuthViewModelCreator creator;

  @Override
  public AuthViewModel create(SavedStateHandle handle) {
    return creator.get(
        handle);
  }

  public static Provider create(
      AuthViewModelCreator creator) {
    return InstanceFactory.create(new AuthViewModelFactoryProvider(creator));
  }

  AuthViewModelFactoryProvider(AuthViewModelCreator creator) {
    this.creator = creator;
  }
}
