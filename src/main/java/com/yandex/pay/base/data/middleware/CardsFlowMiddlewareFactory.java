/*
 * Builds UserCardsMiddleware objects from nine providers: a CardsUpdateTrigger, the IAuthFacade,
 * two card repositories, two card network use cases, a GetSettingsUseCase, a CardConverter and the
 * BaseConfig. The constructor and create only store the providers. get resolves all nine in
 * declaration order and passes them to newInstance, which calls the UserCardsMiddleware
 * constructor with the same positional order. Because the list is long and partly shares types
 * with CardsMiddlewareFactory, parameter order is the main thing to keep consistent when changing
 * it.
 */
package com.yandex.pay.base.data.middleware;

import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.core.repositories.cards.CardDetailsRepository;
import com.yandex.pay.base.core.usecases.cards.CardsUpdateTrigger;
import com.yandex.pay.base.core.usecases.network.cards.CardsFetchUseCase;
import com.yandex.pay.base.core.usecases.network.cards.CardsUpdateUseCase;
import com.yandex.pay.base.core.usecases.settings.GetSettingsUseCase;
import com.yandex.pay.base.data.repositories.cards.CardsRepositoryBase;
import com.yandex.pay.base.network.converters.CardConverter;
import com.yandex.pay.core.auth.repository.IAuthFacade;

import dagger.internal.Factory;

/**
 * Four of the nine dependencies are the same types CardsMiddlewareFactory takes, but here the
 * trigger comes first rather than last.
 */
public final class CardsFlowMiddlewareFactory implements Factory<UserCardsMiddleware> {
  private final javax.inject.Provider<CardsUpdateTrigger> cardsUseCase;

  private final javax.inject.Provider<IAuthFacade> authRepository;

  private final javax.inject.Provider<CardDetailsRepository> cardsRepository;

  private final javax.inject.Provider<CardsRepositoryBase> cardsDataRepository;

  private final javax.inject.Provider<CardsUpdateUseCase> cardsNetworkSyncUseCase;

  private final javax.inject.Provider<CardsFetchUseCase> cardsNetworkUseCase;

  private final javax.inject.Provider<GetSettingsUseCase> settingsUseCase;

  private final javax.inject.Provider<CardConverter> networkConverter;

  private final javax.inject.Provider<BaseConfig> baseConfig;

  /**
   * Stores the providers without calling them, so no card, auth or settings dependency is created
   * until get runs.
   */
  public CardsFlowMiddlewareFactory(javax.inject.Provider<CardsUpdateTrigger> cardsUseCase,
      javax.inject.Provider<IAuthFacade> authRepository,
      javax.inject.Provider<CardDetailsRepository> cardsRepository,
      javax.inject.Provider<CardsRepositoryBase> cardsDataRepository,
      javax.inject.Provider<CardsUpdateUseCase> cardsNetworkSyncUseCase,
      javax.inject.Provider<CardsFetchUseCase> cardsNetworkUseCase,
      javax.inject.Provider<GetSettingsUseCase> settingsUseCase,
      javax.inject.Provider<CardConverter> networkConverter,
      javax.inject.Provider<BaseConfig> baseConfig) {
    this.cardsUseCase = cardsUseCase;
    this.authRepository = authRepository;
    this.cardsRepository = cardsRepository;
    this.cardsDataRepository = cardsDataRepository;
    this.cardsNetworkSyncUseCase = cardsNetworkSyncUseCase;
    this.cardsNetworkUseCase = cardsNetworkUseCase;
    this.settingsUseCase = settingsUseCase;
    this.networkConverter = networkConverter;
    this.baseConfig = baseConfig;
  }

  public static CardsFlowMiddlewareFactory create(
      javax.inject.Provider<CardsUpdateTrigger> cardsUseCase,
      javax.inject.Provider<IAuthFacade> authRepository,
      javax.inject.Provider<CardDetailsRepository> cardsRepository,
      javax.inject.Provider<CardsRepositoryBase> cardsDataRepository,
      javax.inject.Provider<CardsUpdateUseCase> cardsNetworkSyncUseCase,
      javax.inject.Provider<CardsFetchUseCase> cardsNetworkUseCase,
      javax.inject.Provider<GetSettingsUseCase> settingsUseCase,
      javax.inject.Provider<CardConverter> networkConverter,
      javax.inject.Provider<BaseConfig> baseConfig) {
    // Every argument is forwarded in the order received. Adding or reordering a dependency means
    // changing the constructor, create, newInstance and get together.
    return new CardsFlowMiddlewareFactory(cardsUseCase, authRepository, cardsRepository, cardsDataRepository, cardsNetworkSyncUseCase, cardsNetworkUseCase, settingsUseCase, networkConverter, baseConfig);
  }

  /**
   * All nine arguments are positional and go straight to the UserCardsMiddleware constructor in
   * this order. Callers that already hold the values can use newInstance to bypass the providers
   * entirely.
   */
  public static UserCardsMiddleware newInstance(CardsUpdateTrigger cardsUseCase,
      IAuthFacade authRepository, CardDetailsRepository cardsRepository,
      CardsRepositoryBase cardsDataRepository, CardsUpdateUseCase cardsNetworkSyncUseCase,
      CardsFetchUseCase cardsNetworkUseCase, GetSettingsUseCase settingsUseCase,
      CardConverter networkConverter, BaseConfig baseConfig) {
    return new UserCardsMiddleware(cardsUseCase, authRepository, cardsRepository, cardsDataRepository, cardsNetworkSyncUseCase, cardsNetworkUseCase, settingsUseCase, networkConverter, baseConfig);
  }

  @Override
  public UserCardsMiddleware get() {
    // Java evaluates the nine provider calls left to right, from cardsUseCase to baseConfig. If,
    // for example, the settings provider throws, the first six dependencies have already been
    // obtained but no middleware is built. A new middleware is constructed on every call.
    return newInstance(cardsUseCase.get(), authRepository.get(), cardsRepository.get(), cardsDataRepository.get(), cardsNetworkSyncUseCase.get(), cardsNetworkUseCase.get(), settingsUseCase.get(), networkConverter.get(), baseConfig.get());
  }
}
