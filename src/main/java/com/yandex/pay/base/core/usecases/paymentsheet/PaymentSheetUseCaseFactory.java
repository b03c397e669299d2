/*
 * Builds CreatePaymentSheetUseCase objects from CoroutineDispatchers and the BaseConfig. Both are
 * held as providers and read only when get runs. Each get resolves the two providers and passes
 * the values to newInstance, which constructs a new use case.
 */
package com.yandex.pay.base.core.usecases.paymentsheet;

import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

public final class PaymentSheetUseCaseFactory implements Factory<CreatePaymentSheetUseCase> {
  private final javax.inject.Provider<CoroutineDispatchers> dispatcherProvider;

  private final javax.inject.Provider<BaseConfig> baseConfig;

  public PaymentSheetUseCaseFactory(javax.inject.Provider<CoroutineDispatchers> dispatcherProvider,
      javax.inject.Provider<BaseConfig> baseConfig) {
    this.dispatcherProvider = dispatcherProvider;
    this.baseConfig = baseConfig;
  }

  public static PaymentSheetUseCaseFactory create(
      javax.inject.Provider<CoroutineDispatchers> dispatcherProvider,
      javax.inject.Provider<BaseConfig> baseConfig) {
    return new PaymentSheetUseCaseFactory(dispatcherProvider, baseConfig);
  }

  /**
   * The config argument is the value the baseConfig provider yields in get. It goes second to the
   * constructor, after the dispatchers.
   */
  public static CreatePaymentSheetUseCase newInstance(CoroutineDispatchers dispatcherProvider,
      BaseConfig config) {
    return new CreatePaymentSheetUseCase(dispatcherProvider, config);
  }

  @Override
  public CreatePaymentSheetUseCase get() {
    return newInstance(dispatcherProvider.get(), baseConfig.get());
  }
}
