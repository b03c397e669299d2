/*
 * Wires Dagger's construction of ButtonCashbackUseCase from a CoroutineDispatchers and a
 * ButtonCashbackFlowProvider, each drawn from a held provider when get is called.
 */
package com.yandex.pay.base.core.usecases.cashback;

import com.yandex.pay.base.core.repositories.cashback.ButtonCashbackFlowProvider;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CashbackDispatchersRepositoryFactory implements Factory<ButtonCashbackUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Despite its name, this provider supplies a ButtonCashbackFlowProvider, which newInstance
   * passes as the use case's second constructor argument.
   */
  private final Provider<ButtonCashbackFlowProvider> repositoryProvider;

  public CashbackDispatchersRepositoryFactory(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ButtonCashbackFlowProvider> repositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ButtonCashbackUseCase get() {
    // Dispatchers are resolved before the flow provider, and a new ButtonCashbackUseCase comes
    // back on every call; the scope of each binding decides whether its argument is shared.
    return newInstance(dispatchersProvider.get(), repositoryProvider.get());
  }

  public static CashbackDispatchersRepositoryFactory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ButtonCashbackFlowProvider> repositoryProvider) {
    return new CashbackDispatchersRepositoryFactory(dispatchersProvider, repositoryProvider);
  }

  public static ButtonCashbackUseCase newInstance(CoroutineDispatchers dispatchers,
      ButtonCashbackFlowProvider repository) {
    return new ButtonCashbackUseCase(dispatchers, repository);
  }
}
