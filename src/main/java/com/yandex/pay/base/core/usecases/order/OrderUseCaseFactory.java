/*
 * Builds GetRequiredFieldsUseCase objects from CoroutineDispatchers and a
 * GetRequiredFieldsFlowUseCase, the type that OrderRepositoryUseCaseFactory produces. Both values
 * come through providers that are stored unresolved. get fetches both on every call and hands them
 * to newInstance, which constructs a fresh object each time.
 */
package com.yandex.pay.base.core.usecases.order;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

public final class OrderUseCaseFactory implements Factory<GetRequiredFieldsUseCase> {
  private final javax.inject.Provider<CoroutineDispatchers> dispatcherProvider;

  private final javax.inject.Provider<GetRequiredFieldsFlowUseCase> orderUseCaseDependency;

  public OrderUseCaseFactory(
      javax.inject.Provider<CoroutineDispatchers> dispatcherProvider,
      javax.inject.Provider<GetRequiredFieldsFlowUseCase> orderUseCaseDependency) {
    this.dispatcherProvider = dispatcherProvider;
    this.orderUseCaseDependency = orderUseCaseDependency;
  }

  public static OrderUseCaseFactory create(
      javax.inject.Provider<CoroutineDispatchers> dispatcherProvider,
      javax.inject.Provider<GetRequiredFieldsFlowUseCase> orderUseCaseDependency) {
    return new OrderUseCaseFactory(dispatcherProvider, orderUseCaseDependency);
  }

  /**
   * Lets a caller that already holds both values build the use case without providers. The
   * arguments are positional and go to the constructor in the same order, dispatchers first.
   */
  public static GetRequiredFieldsUseCase newInstance(CoroutineDispatchers dispatcherProvider,
      GetRequiredFieldsFlowUseCase orderUseCaseDependency) {
    return new GetRequiredFieldsUseCase(dispatcherProvider, orderUseCaseDependency);
  }

  @Override
  public GetRequiredFieldsUseCase get() {
    return newInstance(dispatcherProvider.get(), orderUseCaseDependency.get());
  }
}
