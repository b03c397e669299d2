/*
 * Dagger factory that exposes a StartTransactionUseCase as a TransactionFetchUseCase through
 * UseCaseModule.Companion.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.transaction.TransactionFetchUseCase;
import com.yandex.pay.base.network.usecases.transaction.StartTransactionUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StartTrxUseCaseFactory implements Factory<TransactionFetchUseCase> {
  private final Provider<StartTransactionUseCase> useCaseProvider;

  public StartTrxUseCaseFactory(Provider<StartTransactionUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public TransactionFetchUseCase get() {
    // Resolves the provider each time and passes the instance on, storing nothing.
    return providesStartTrxUseCase$base_release(useCaseProvider.get());
  }

  /**
   * Only wraps the provider; no StartTransactionUseCase exists until get() is called.
   */
  public static StartTrxUseCaseFactory create(Provider<StartTransactionUseCase> useCaseProvider) {
    return new StartTrxUseCaseFactory(useCaseProvider);
  }

  public static TransactionFetchUseCase providesStartTrxUseCase$base_release(
      StartTransactionUseCase useCase) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.providesStartTrxUseCase$base_release(useCase));
  }
}
