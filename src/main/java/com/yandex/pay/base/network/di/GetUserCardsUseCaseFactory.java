/*
 * Dagger factory that provides a CardsUpdateUseCase by handing a UserCardsUseCase to
 * UseCaseModule.Companion.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.cards.CardsUpdateUseCase;
import com.yandex.pay.base.network.usecases.cards.UserCardsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GetUserCardsUseCaseFactory implements Factory<CardsUpdateUseCase> {
  private final Provider<UserCardsUseCase> useCaseProvider;

  public GetUserCardsUseCaseFactory(Provider<UserCardsUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CardsUpdateUseCase get() {
    // Each call fetches from the provider and keeps nothing, so repeated calls may yield separate
    // use cases.
    return providesGetUserCardsUseCase$base_release(useCaseProvider.get());
  }

  public static GetUserCardsUseCaseFactory create(Provider<UserCardsUseCase> useCaseProvider) {
    return new GetUserCardsUseCaseFactory(useCaseProvider);
  }

  public static CardsUpdateUseCase providesGetUserCardsUseCase$base_release(UserCardsUseCase useCase) {
    // checkNotNullFromProvides throws a NullPointerException instead of returning a null from the
    // module.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.providesGetUserCardsUseCase$base_release(useCase));
  }
}
