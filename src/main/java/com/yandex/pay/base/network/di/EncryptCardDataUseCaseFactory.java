/*
 * Dagger factory that provides a CardBindingSuspendAdapter built from a CardDataEncryptor by
 * UseCaseModule.Companion. Each get() fetches one encryptor from the provider and returns the
 * module's result.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingSuspendAdapter;
import com.yandex.pay.base.network.usecases.cardbinding.CardDataEncryptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EncryptCardDataUseCaseFactory implements Factory<CardBindingSuspendAdapter> {
  private final Provider<CardDataEncryptor> useCaseProvider;

  public EncryptCardDataUseCaseFactory(Provider<CardDataEncryptor> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CardBindingSuspendAdapter get() {
    return providesEncryptCardDataUseCase$base_release(useCaseProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public static EncryptCardDataUseCaseFactory create(Provider<CardDataEncryptor> useCaseProvider) {
    return new EncryptCardDataUseCaseFactory(useCaseProvider);
  }

  public static CardBindingSuspendAdapter providesEncryptCardDataUseCase$base_release(
      CardDataEncryptor useCase) {
    // A null from the module call throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.providesEncryptCardDataUseCase$base_release(useCase));
  }
}
