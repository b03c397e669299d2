/*
 * Dagger Factory that supplies CartStateUseCase from providers of CoroutineDispatchers and
 * CartRepository. The providers are stored by the constructor or the static create and resolved
 * only in get. get feeds their values to newInstance, which calls the use-case constructor.
 * newInstance can also build the use case from values the caller already holds.
 */
package com.yandex.pay.base.presentation.features.cart.impl.cases;

import com.yandex.pay.base.presentation.features.cart.api.repository.CartRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CartUseCaseFactory implements Factory<CartStateUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<CartRepository> repositoryProvider;

  public CartUseCaseFactory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<CartRepository> repositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CartStateUseCase get() {
    // Resolves both providers on each call, so each get returns a new CartStateUseCase.
    return newInstance(dispatchersProvider.get(), repositoryProvider.get());
  }

  public static CartUseCaseFactory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<CartRepository> repositoryProvider) {
    return new CartUseCaseFactory(dispatchersProvider, repositoryProvider);
  }

  public static CartStateUseCase newInstance(CoroutineDispatchers dispatchers,
      CartRepository repository) {
    return new CartStateUseCase(dispatchers, repository);
  }
}
