/*
 * Builds UrlOrderRepository objects for Dagger from an OrderUrlHolder, an OrderFetchUseCase and a
 * third dependency that is resolved lazily. Each get() asks the first two providers again and
 * wraps the third in a fresh Lazy.
 */
package com.yandex.pay.domain.repositories.order.url;

import com.yandex.pay.base.core.usecases.network.order.OrderFetchUseCase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderUrlProviderFactory implements Factory<UrlOrderRepository> {
  private final Provider<OrderUrlHolder> holderProvider;

  private final Provider<OrderFetchUseCase> networkUseCaseProvider;

  private final Provider lazyProvider;

  public OrderUrlProviderFactory(
      Provider<OrderUrlHolder> holderProvider,
      Provider<OrderFetchUseCase> networkUseCaseProvider,
      Provider lazyProvider) {
    this.holderProvider = holderProvider;
    this.networkUseCaseProvider = networkUseCaseProvider;
    this.lazyProvider = lazyProvider;
  }

  @Override
  public UrlOrderRepository get() {
    // DoubleCheck.lazy holds off calling the third provider until the repository first calls get()
    // on the Lazy, then caches that value. A new Lazy is made on each call, so the cached value is
    // not shared between repositories.
    return newInstance(
        holderProvider.get(), networkUseCaseProvider.get(), DoubleCheck.lazy(lazyProvider));
  }

  public static OrderUrlProviderFactory create(
      Provider<OrderUrlHolder> holderProvider,
      Provider<OrderFetchUseCase> networkUseCaseProvider,
      Provider lazyProvider) {
    return new OrderUrlProviderFactory(holderProvider, networkUseCaseProvider, lazyProvider);
  }

  public static UrlOrderRepository newInstance(
      OrderUrlHolder holder, OrderFetchUseCase networkUseCase, Lazy lazy) {
    return new UrlOrderRepository(holder, networkUseCase, lazy);
  }
}
