/*
 * Wires Dagger's construction of HasBillingFieldsUseCase from dispatchers and a
 * GetRequiredFieldsUseCase resolved from held providers.
 */
package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsUseCase;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BillingOrderFactory implements Factory<HasBillingFieldsUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Supplies the GetRequiredFieldsUseCase that the use case receives as orderUseCase.
   */
  private final Provider<GetRequiredFieldsUseCase> orderUseCaseProvider;

  public BillingOrderFactory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetRequiredFieldsUseCase> orderUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.orderUseCaseProvider = orderUseCaseProvider;
  }

  @Override
  public HasBillingFieldsUseCase get() {
    // Resolves dispatchers then the required fields use case, and builds a new
    // HasBillingFieldsUseCase per call.
    return newInstance(dispatchersProvider.get(), orderUseCaseProvider.get());
  }

  public static BillingOrderFactory create(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetRequiredFieldsUseCase> orderUseCaseProvider) {
    return new BillingOrderFactory(dispatchersProvider, orderUseCaseProvider);
  }

  public static HasBillingFieldsUseCase newInstance(CoroutineDispatchers dispatchers,
      GetRequiredFieldsUseCase orderUseCase) {
    return new HasBillingFieldsUseCase(dispatchers, orderUseCase);
  }
}
