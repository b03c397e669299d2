/*
 * Dagger factory that exposes a TransactionPollingUseCase as a TransactionAdapter by passing it to
 * UseCaseModule.Companion. Each get() reads the provider afresh, so the instance's lifetime is
 * decided by that provider, not here.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.transaction.TransactionAdapter;
import com.yandex.pay.base.network.usecases.transaction.TransactionPollingUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CheckTrxUseCaseFactory implements Factory<TransactionAdapter> {
  private final Provider<TransactionPollingUseCase> useCaseProvider;

  public CheckTrxUseCaseFactory(Provider<TransactionPollingUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public TransactionAdapter get() {
    return providesCheckTrxUseCase$base_release(useCaseProvider.get());
  }

  /**
   * Static entry point that wraps the given provider; it does not call the provider yet.
   */
  public static CheckTrxUseCaseFactory create(Provider<TransactionPollingUseCase> useCaseProvider) {
    return new CheckTrxUseCaseFactory(useCaseProvider);
  }

  public static TransactionAdapter providesCheckTrxUseCase$base_release(
      TransactionPollingUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.providesCheckTrxUseCase$base_release(useCase));
  }
}
