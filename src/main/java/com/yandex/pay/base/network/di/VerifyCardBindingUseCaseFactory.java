/*
 * Dagger factory that exposes a CardBindingVerifyUseCase as a CardBindingStatusUseCase through
 * UseCaseModule.Companion.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingStatusUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.CardBindingVerifyUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VerifyCardBindingUseCaseFactory implements Factory<CardBindingStatusUseCase> {
  private final Provider<CardBindingVerifyUseCase> useCaseProvider;

  public VerifyCardBindingUseCaseFactory(Provider<CardBindingVerifyUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CardBindingStatusUseCase get() {
    // Resolves the provider on each call and passes the result to the static helper, which callers
    // already holding an instance can use directly.
    return providesVerifyCardBindingUseCase$base_release(useCaseProvider.get());
  }

  public static VerifyCardBindingUseCaseFactory create(
      Provider<CardBindingVerifyUseCase> useCaseProvider) {
    return new VerifyCardBindingUseCaseFactory(useCaseProvider);
  }

  public static CardBindingStatusUseCase providesVerifyCardBindingUseCase$base_release(
      CardBindingVerifyUseCase useCase) {
    // A null from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.providesVerifyCardBindingUseCase$base_release(useCase));
  }
}
