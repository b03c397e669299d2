/*
 * Dagger factory that exposes a CashbackUseCase under the CashbackApplyUseCase type through
 * UseCaseModule.Companion. get() resolves the provider once per call and passes the instance
 * straight to the static provides method.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.cashback.CashbackApplyUseCase;
import com.yandex.pay.base.network.usecases.cashback.CashbackUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GetCashbackUseCaseFactory implements Factory<CashbackApplyUseCase> {
  private final Provider<CashbackUseCase> useCaseProvider;

  public GetCashbackUseCaseFactory(Provider<CashbackUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CashbackApplyUseCase get() {
    return providesGetCashbackUseCase$base_release(useCaseProvider.get());
  }

  public static GetCashbackUseCaseFactory create(Provider<CashbackUseCase> useCaseProvider) {
    return new GetCashbackUseCaseFactory(useCaseProvider);
  }

  public static CashbackApplyUseCase providesGetCashbackUseCase$base_release(
      CashbackUseCase useCase) {
    // Rejects a null module result with a NullPointerException, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.providesGetCashbackUseCase$base_release(useCase));
  }
}
