/*
 * Dagger factory that provides a CashbackFetchUseCase by passing a ButtonCashbackUseCase from its
 * provider to UseCaseModule.Companion.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.cashback.CashbackFetchUseCase;
import com.yandex.pay.base.network.usecases.cashback.ButtonCashbackUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GetButtonCashbackUseCaseFactory implements Factory<CashbackFetchUseCase> {
  private final Provider<ButtonCashbackUseCase> useCaseProvider;

  public GetButtonCashbackUseCaseFactory(Provider<ButtonCashbackUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CashbackFetchUseCase get() {
    return providesGetButtonCashbackUseCase$base_release(useCaseProvider.get());
  }

  /**
   * Wraps the provider without resolving it, so no ButtonCashbackUseCase is built until get() is
   * called.
   */
  public static GetButtonCashbackUseCaseFactory create(
      Provider<ButtonCashbackUseCase> useCaseProvider) {
    return new GetButtonCashbackUseCaseFactory(useCaseProvider);
  }

  public static CashbackFetchUseCase providesGetButtonCashbackUseCase$base_release(
      ButtonCashbackUseCase useCase) {
    // checkNotNullFromProvides makes a null module result fail fast with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.providesGetButtonCashbackUseCase$base_release(useCase));
  }
}
