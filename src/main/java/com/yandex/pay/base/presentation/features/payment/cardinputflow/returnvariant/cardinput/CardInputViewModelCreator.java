/*
 * Builds ReturnVariantCardInputViewModel instances from sixteen dependency providers plus a
 * SavedStateHandle that is supplied per call instead of being injected. create and the constructor
 * only store the providers. get(savedStateHandle) resolves every provider at that moment and
 * forwards the results, with the handle inserted third, to newInstance, which calls the view model
 * constructor in the same order. One creator can therefore serve many view models, each with its
 * own saved state, while shared dependencies follow whatever scoping the providers carry.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.core.repositories.cashback.CashbackRepository;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase;
import com.yandex.pay.base.core.usecases.user.UserStateUseCase;
import com.yandex.pay.base.data.repositories.nfc.NfcHintStorage;
import com.yandex.pay.base.presentation.features.auth.AuthListener;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardExpiryParser;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkImageProvider;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CardNumberValidator;
import com.yandex.pay.core.di.feature.FeatureRegistry;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.feature.auth.api.AuthFeatureApi;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so no dependency is built until get runs.
 */
public final class CardInputViewModelCreator {
  private final Provider<IntentScopes> mviComponent;

  private final Provider<FullscreenRouter> fullscreenNavigator;

  private final Provider<CardBindingUseCase> cardBindingUseCase;

  private final Provider<CardNumberValidator> cardValidator;

  /**
   * Several field names differ from their types: addCardValidator holds a
   * CardNetworkImageProvider, addCardHelper a CardInputFormatter, cardUtils a CardNumberFormatter,
   * cardsUiUtils a CardExpiryParser and authViewModel an AuthListener. When editing, match by
   * type, since get passes each field into the parameter of its type.
   */
  private final Provider<CardNetworkImageProvider> addCardValidator;

  private final Provider<CardInputFormatter> addCardHelper;

  private final Provider<CardNumberFormatter> cardUtils;

  private final Provider<CardExpiryParser> cardsUiUtils;

  private final Provider<GetCardsUseCase> cardsUseCase;

  private final Provider<UserStateUseCase> userUseCase;

  private final Provider<FeatureRegistry> feature;

  private final Provider<NfcHintStorage> nfcRepository;

  private final Provider<CashbackRepository> cashbackRepository;

  private final Provider<AbstractMetricaReporter> metricaReporter;

  private final Provider<AuthListener> authViewModel;

  private final Provider<AuthFeatureApi> authApi;

  /**
   * Stores each provider unchanged and never calls get or checks for null, so a null provider only
   * fails later, when get(savedStateHandle) dereferences it.
   */
  public CardInputViewModelCreator(Provider<IntentScopes> mviComponent, Provider<FullscreenRouter> fullscreenNavigator,
      Provider<CardBindingUseCase> cardBindingUseCase, Provider<CardNumberValidator> cardValidator, Provider<CardNetworkImageProvider> addCardValidator,
      Provider<CardInputFormatter> addCardHelper, Provider<CardNumberFormatter> cardUtils, Provider<CardExpiryParser> cardsUiUtils,
      Provider<GetCardsUseCase> cardsUseCase, Provider<UserStateUseCase> userUseCase, Provider<FeatureRegistry> feature,
      Provider<NfcHintStorage> nfcRepository, Provider<CashbackRepository> cashbackRepository, Provider<AbstractMetricaReporter> metricaReporter,
      Provider<AuthListener> authViewModel, Provider<AuthFeatureApi> authApi) {
    this.mviComponent = mviComponent;
    this.fullscreenNavigator = fullscreenNavigator;
    this.cardBindingUseCase = cardBindingUseCase;
    this.cardValidator = cardValidator;
    this.addCardValidator = addCardValidator;
    this.addCardHelper = addCardHelper;
    this.cardUtils = cardUtils;
    this.cardsUiUtils = cardsUiUtils;
    this.cardsUseCase = cardsUseCase;
    this.userUseCase = userUseCase;
    this.feature = feature;
    this.nfcRepository = nfcRepository;
    this.cashbackRepository = cashbackRepository;
    this.metricaReporter = metricaReporter;
    this.authViewModel = authViewModel;
    this.authApi = authApi;
  }

  /**
   * Static entry point equivalent to the constructor, taking the same sixteen providers in the
   * same order.
   */
  public static CardInputViewModelCreator create(Provider<IntentScopes> mviComponent,
      Provider<FullscreenRouter> fullscreenNavigator, Provider<CardBindingUseCase> cardBindingUseCase, Provider<CardNumberValidator> cardValidator,
      Provider<CardNetworkImageProvider> addCardValidator, Provider<CardInputFormatter> addCardHelper, Provider<CardNumberFormatter> cardUtils,
      Provider<CardExpiryParser> cardsUiUtils, Provider<GetCardsUseCase> cardsUseCase,
      Provider<UserStateUseCase> userUseCase, Provider<FeatureRegistry> feature, Provider<NfcHintStorage> nfcRepository,
      Provider<CashbackRepository> cashbackRepository, Provider<AbstractMetricaReporter> metricaReporter, Provider<AuthListener> authViewModel,
      Provider<AuthFeatureApi> authApi) {
    return new CardInputViewModelCreator(mviComponent, fullscreenNavigator, cardBindingUseCase, cardValidator, addCardValidator, addCardHelper, cardUtils, cardsUiUtils, cardsUseCase, userUseCase, feature, nfcRepository, cashbackRepository, metricaReporter, authViewModel, authApi);
  }

  /**
   * Constructs the view model directly from already-resolved dependencies, bypassing the
   * providers. savedStateHandle sits third here and in the constructor call, between the
   * fullscreen router and the card binding use case, and is the only one of the seventeen
   * arguments with no matching field.
   */
  public static ReturnVariantCardInputViewModel newInstance(
      IntentScopes mviComponent, FullscreenRouter fullscreenNavigator, SavedStateHandle savedStateHandle,
      CardBindingUseCase cardBindingUseCase, CardNumberValidator cardValidator,
      CardNetworkImageProvider addCardValidator, CardInputFormatter addCardHelper,
      CardNumberFormatter cardUtils, CardExpiryParser cardsUiUtils,
      GetCardsUseCase cardsUseCase, UserStateUseCase userUseCase, FeatureRegistry feature,
      NfcHintStorage nfcRepository, CashbackRepository cashbackRepository,
      AbstractMetricaReporter metricaReporter, AuthListener authViewModel,
      AuthFeatureApi authApi) {
    return new ReturnVariantCardInputViewModel(mviComponent, fullscreenNavigator, savedStateHandle, cardBindingUseCase, cardValidator, addCardValidator, addCardHelper, cardUtils, cardsUiUtils, cardsUseCase, userUseCase, feature, nfcRepository, cashbackRepository, metricaReporter, authViewModel, authApi);
  }

  /**
   * Resolves the providers left to right in constructor order on each call. Any provider that
   * creates a new object per get therefore gives every view model its own instance. For example,
   * two calls with handles h1 and h2 yield two separate view models, each bound to its own handle,
   * while a singleton-scoped dependency would be shared by both.
   */
  public ReturnVariantCardInputViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(mviComponent.get(), fullscreenNavigator.get(), savedStateHandle, cardBindingUseCase.get(), cardValidator.get(), addCardValidator.get(), addCardHelper.get(), cardUtils.get(), cardsUiUtils.get(), cardsUseCase.get(), userUseCase.get(), feature.get(), nfcRepository.get(), cashbackRepository.get(), metricaReporter.get(), authViewModel.get(), authApi.get());
  }
}
