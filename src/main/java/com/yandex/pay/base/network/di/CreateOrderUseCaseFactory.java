/*
 * Dagger factory that supplies an OrderCreateUseCase, obtained by handing a CreateOrderUseCase to
 * UseCaseModule.Companion.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.order.OrderCreateUseCase;
import com.yandex.pay.base.network.usecases.order.CreateOrderUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CreateOrderUseCaseFactory implements Factory<OrderCreateUseCase> {
  private final Provider<CreateOrderUseCase> useCaseProvider;

  public CreateOrderUseCaseFactory(Provider<CreateOrderUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Resolves the provider on each call and holds nothing between calls, so any sharing of the
   * CreateOrderUseCase comes from the provider's own scoping.
   */
  @Override
  public OrderCreateUseCase get() {
    return providesCreateOrderUseCase$base_release(useCaseProvider.get());
  }

  public static CreateOrderUseCaseFactory create(Provider<CreateOrderUseCase> useCaseProvider) {
    return new CreateOrderUseCaseFactory(useCaseProvider);
  }

  public static OrderCreateUseCase providesCreateOrderUseCase$base_release(
      CreateOrderUseCase useCase) {
    // A null from the module method fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.providesCreateOrderUseCase$base_release(useCase));
  }
}
