/*
 * Dagger factory that provides a CardBindingConfirmUseCase, produced from a CardBindingUseCase by
 * UseCaseModule.Companion.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingConfirmUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.CardBindingUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncCardUseCaseFactory implements Factory<CardBindingConfirmUseCase> {
  /**
   * Resolved only inside get(), never at construction.
   */
  private final Provider<CardBindingUseCase> useCaseProvider;

  public SyncCardUseCaseFactory(Provider<CardBindingUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CardBindingConfirmUseCase get() {
    // One provider lookup per call; reuse across calls depends on how the provider is scoped.
    return providesSyncCardUseCase$base_release(useCaseProvider.get());
  }

  public static SyncCardUseCaseFactory create(Provider<CardBindingUseCase> useCaseProvider) {
    return new SyncCardUseCaseFactory(useCaseProvider);
  }

  public static CardBindingConfirmUseCase providesSyncCardUseCase$base_release(
      CardBindingUseCase useCase) {
    // checkNotNullFromProvides guards against a null module result by throwing a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.providesSyncCardUseCase$base_release(useCase));
  }
}
