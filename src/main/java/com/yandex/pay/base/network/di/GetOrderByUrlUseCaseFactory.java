/*
 * Dagger factory that provides an OrderFetchUseCase by giving a GetOrderUseCase to
 * UseCaseModule.Companion.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.order.OrderFetchUseCase;
import com.yandex.pay.base.network.usecases.order.GetOrderUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GetOrderByUrlUseCaseFactory implements Factory<OrderFetchUseCase> {
  private final Provider<GetOrderUseCase> useCaseProvider;

  public GetOrderByUrlUseCaseFactory(Provider<GetOrderUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public OrderFetchUseCase get() {
    // Pulls one GetOrderUseCase from the provider per call; sharing across calls is up to that
    // provider.
    return provideGetOrderByUrlUseCase$base_release(useCaseProvider.get());
  }

  public static GetOrderByUrlUseCaseFactory create(Provider<GetOrderUseCase> useCaseProvider) {
    return new GetOrderByUrlUseCaseFactory(useCaseProvider);
  }

  public static OrderFetchUseCase provideGetOrderByUrlUseCase$base_release(GetOrderUseCase useCase) {
    // A null module result becomes a NullPointerException here rather than an injected null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.provideGetOrderByUrlUseCase$base_release(useCase));
  }
}
