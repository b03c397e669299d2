/*
 * Dagger factory that provides a CardBindingRequestUseCase made from a NewCardBindingUseCase by
 * UseCaseModule.Companion.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingRequestUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.NewCardBindingUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewCardBindingUseCaseFactory implements Factory<CardBindingRequestUseCase> {
  private final Provider<NewCardBindingUseCase> useCaseProvider;

  public NewCardBindingUseCaseFactory(Provider<NewCardBindingUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CardBindingRequestUseCase get() {
    // Reads the provider on every call; whether the NewCardBindingUseCase is shared is up to the
    // provider.
    return providesNewCardBindingUseCase$base_release(useCaseProvider.get());
  }

  /**
   * Wraps the provider only; nothing is built until get() runs.
   */
  public static NewCardBindingUseCaseFactory create(
      Provider<NewCardBindingUseCase> useCaseProvider) {
    return new NewCardBindingUseCaseFactory(useCaseProvider);
  }

  public static CardBindingRequestUseCase providesNewCardBindingUseCase$base_release(
      NewCardBindingUseCase useCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.providesNewCardBindingUseCase$base_release(useCase));
  }
}
