/*
 * Dagger factory that exposes a BankLogosUseCase as a CardsFetchUseCase via
 * UseCaseModule.Companion.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.cards.CardsFetchUseCase;
import com.yandex.pay.base.network.usecases.cards.BankLogosUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GetBankLogosUseCaseFactory implements Factory<CardsFetchUseCase> {
  private final Provider<BankLogosUseCase> useCaseProvider;

  public GetBankLogosUseCaseFactory(Provider<BankLogosUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Calls the provider anew on every invocation; this class keeps no reference to earlier results.
   */
  @Override
  public CardsFetchUseCase get() {
    return providesGetBankLogosUseCase$base_release(useCaseProvider.get());
  }

  public static GetBankLogosUseCaseFactory create(Provider<BankLogosUseCase> useCaseProvider) {
    return new GetBankLogosUseCaseFactory(useCaseProvider);
  }

  public static CardsFetchUseCase providesGetBankLogosUseCase$base_release(BankLogosUseCase useCase) {
    // Wraps the module call so that a null result raises a NullPointerException instead of
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.providesGetBankLogosUseCase$base_release(useCase));
  }
}
