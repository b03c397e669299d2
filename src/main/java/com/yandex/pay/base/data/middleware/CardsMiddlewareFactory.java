/*
 * Builds CardsMiddleware objects from four providers: the IAuthFacade, a CardDetailsRepository, a
 * CardsRepositoryBase and a CardsUpdateTrigger. The constructor and create only store them. get
 * resolves all four on each call and passes them to newInstance, which constructs a new
 * middleware.
 */
package com.yandex.pay.base.data.middleware;

import com.yandex.pay.base.core.repositories.cards.CardDetailsRepository;
import com.yandex.pay.base.core.usecases.cards.CardsUpdateTrigger;
import com.yandex.pay.base.data.repositories.cards.CardsRepositoryBase;
import com.yandex.pay.core.auth.repository.IAuthFacade;

import dagger.internal.Factory;

public final class CardsMiddlewareFactory implements Factory<CardsMiddleware> {
  private final javax.inject.Provider<IAuthFacade> authRepository;

  private final javax.inject.Provider<CardDetailsRepository> cardsRepository;

  private final javax.inject.Provider<CardsRepositoryBase> cardsDataRepository;

  private final javax.inject.Provider<CardsUpdateTrigger> cardsUseCase;

  /**
   * Takes the trigger last, unlike CardsFlowMiddlewareFactory, which takes the same type first.
   * Providers passed in by position must follow this order.
   */
  public CardsMiddlewareFactory(javax.inject.Provider<IAuthFacade> authRepository,
      javax.inject.Provider<CardDetailsRepository> cardsRepository,
      javax.inject.Provider<CardsRepositoryBase> cardsDataRepository,
      javax.inject.Provider<CardsUpdateTrigger> cardsUseCase) {
    this.authRepository = authRepository;
    this.cardsRepository = cardsRepository;
    this.cardsDataRepository = cardsDataRepository;
    this.cardsUseCase = cardsUseCase;
  }

  public static CardsMiddlewareFactory create(javax.inject.Provider<IAuthFacade> authRepository,
      javax.inject.Provider<CardDetailsRepository> cardsRepository,
      javax.inject.Provider<CardsRepositoryBase> cardsDataRepository,
      javax.inject.Provider<CardsUpdateTrigger> cardsUseCase) {
    return new CardsMiddlewareFactory(authRepository, cardsRepository, cardsDataRepository, cardsUseCase);
  }

  public static CardsMiddleware newInstance(IAuthFacade authRepository,
      CardDetailsRepository cardsRepository, CardsRepositoryBase cardsDataRepository,
      CardsUpdateTrigger cardsUseCase) {
    // The constructor receives the four values in exactly the parameter order, auth facade first
    // and trigger last.
    return new CardsMiddleware(authRepository, cardsRepository, cardsDataRepository, cardsUseCase);
  }

  @Override
  public CardsMiddleware get() {
    // Providers are queried auth, details repository, data repository, then trigger. If a later
    // one throws, the earlier results are discarded along with the call.
    return newInstance(authRepository.get(), cardsRepository.get(), cardsDataRepository.get(), cardsUseCase.get());
  }
}
