/*
 * Builds GetRequiredFieldsFlowUseCase objects for Dagger from two providers, one for
 * CoroutineDispatchers and one for OrderRepository. The static create wraps the constructor. get
 * resolves both providers on each call and passes the values to newInstance, which constructs a
 * new use case every time, so this class caches nothing.
 */
package com.yandex.pay.base.core.usecases.order;

import com.yandex.pay.base.core.repositories.order.OrderRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

public final class OrderRepositoryUseCaseFactory implements Factory<GetRequiredFieldsFlowUseCase> {
  private final javax.inject.Provider<CoroutineDispatchers> dispatcherProvider;

  private final javax.inject.Provider<OrderRepository> orderRepository;

  public OrderRepositoryUseCaseFactory(
      javax.inject.Provider<CoroutineDispatchers> dispatcherProvider,
      javax.inject.Provider<OrderRepository> orderRepository) {
    this.dispatcherProvider = dispatcherProvider;
    this.orderRepository = orderRepository;
  }

  public static OrderRepositoryUseCaseFactory create(
      javax.inject.Provider<CoroutineDispatchers> dispatcherProvider,
      javax.inject.Provider<OrderRepository> orderRepository) {
    return new OrderRepositoryUseCaseFactory(dispatcherProvider, orderRepository);
  }

  public static GetRequiredFieldsFlowUseCase newInstance(CoroutineDispatchers dispatcherProvider,
      OrderRepository orderRepository) {
    return new GetRequiredFieldsFlowUseCase(dispatcherProvider, orderRepository);
  }

  @Override
  public GetRequiredFieldsFlowUseCase get() {
    // Java evaluates arguments left to right, so the dispatchers provider is asked before the
    // repository provider. If either throws, the exception leaves get and no use case is built.
    return newInstance(dispatcherProvider.get(), orderRepository.get());
  }
}
