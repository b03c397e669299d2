/*
 * Dagger factory that maps one SessionBindingUseCase type to another with the same simple name,
 * from the network usecases package to the core usecases package, via UseCaseModule.Companion.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes com.yandex.pay.base.network.usecases.sessionbinding.SessionBindingUseCase as SessionBindingUseCase through NetworkUseCaseModule. Each
 * get() re-resolves the provider, and this class keeps no cached instance.
 */
public final class SessionBindingUseCaseFactory implements Factory<SessionBindingUseCase> {
  /**
   * Written fully qualified because the imported SessionBindingUseCase names the core type
   * returned by get(); the short name here would point at that type instead.
   */
  private final Provider<com.yandex.pay.base.network.usecases.sessionbinding.SessionBindingUseCase> useCaseProvider;

  public SessionBindingUseCaseFactory(
      Provider<com.yandex.pay.base.network.usecases.sessionbinding.SessionBindingUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SessionBindingUseCase get() {
    return provideSessionBindingUseCase$base_release(useCaseProvider.get());
  }

  public static SessionBindingUseCaseFactory create(
      Provider<com.yandex.pay.base.network.usecases.sessionbinding.SessionBindingUseCase> useCaseProvider) {
    return new SessionBindingUseCaseFactory(useCaseProvider);
  }

  public static SessionBindingUseCase provideSessionBindingUseCase$base_release(
      com.yandex.pay.base.network.usecases.sessionbinding.SessionBindingUseCase useCase) {
    // The module result passes through checkNotNullFromProvides, which throws a
    // NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.provideSessionBindingUseCase$base_release(useCase));
  }
}
