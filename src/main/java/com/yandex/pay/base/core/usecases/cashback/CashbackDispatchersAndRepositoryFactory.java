/*
 * Wires Dagger's construction of CashbackAmountUseCase by holding providers for
 * CoroutineDispatchers and CashbackRepository and resolving both whenever an instance is
 * requested.
 */
package com.yandex.pay.base.core.usecases.cashback;

import com.yandex.pay.base.core.repositories.cashback.CashbackRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CashbackDispatchersAndRepositoryFactory implements Factory<CashbackAmountUseCase> {
  /**
   * Kept unresolved until get runs, so each new use case sees whatever the dispatchers binding
   * yields at that moment.
   */
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<CashbackRepository> repositoryProvider;

  public CashbackDispatchersAndRepositoryFactory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<CashbackRepository> repositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CashbackAmountUseCase get() {
    // Resolves dispatchers first, then the repository, and returns a new use case on every call;
    // whether the two arguments are shared between calls depends on how their bindings are scoped.
    return newInstance(dispatchersProvider.get(), repositoryProvider.get());
  }

  public static CashbackDispatchersAndRepositoryFactory create(
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<CashbackRepository> repositoryProvider) {
    return new CashbackDispatchersAndRepositoryFactory(dispatchersProvider, repositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the use case directly, skipping the
   * providers.
   */
  public static CashbackAmountUseCase newInstance(CoroutineDispatchers dispatchers,
      CashbackRepository repository) {
    return new CashbackAmountUseCase(dispatchers, repository);
  }
}
