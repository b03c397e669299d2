/*
 * Builds CardInputFeatureViewModel instances. The constructor, or the static create(), only stores
 * the dependency providers. get() resolves each provider and combines the results with the
 * SavedStateHandle passed by the caller. It does this through newInstance, which calls the view
 * model's constructor and fixes the argument order that get() relies on. The factory holds nothing
 * but the providers, so each get() result depends only on what the providers return at that moment
 * and on the handle passed in.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.user.UserStateUseCase;
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository;
import com.yandex.pay.base.data.repositories.nfc.NfcHintStorage;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkImageProvider;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardExpiryParser;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CardNumberValidator;
import com.yandex.pay.base.presentation.features.auth.AuthListener;
import com.yandex.pay.core.di.feature.FeatureRegistry;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.feature.auth.api.AuthFeatureApi;

import javax.inject.Provider;

/**
 * Assembles CardInputFeatureViewModel from sixteen providers plus a SavedStateHandle value. The SavedStateHandle value is not
 * taken from a provider; the caller passes it on each call.
 */
public final class CardInputViewModelFactory {
  /**
   * Its value becomes the first view-model argument. get() asks this provider again on every call
   * instead of keeping a value.
   */
  private final Provider<IntentScopes> mviComponentProvider;

  private final Provider<BottomSheetRouter> bottomSheetNavigatorProvider;

  private final Provider<CardBindingUseCase> cardBindingUseCaseProvider;

  /**
   * Supplies the CardNumberValidator, which get() passes as the fifth view-model argument.
   */
  private final Provider<CardNumberValidator> cardInputValidatorProvider;

  /**
   * Supplies the CardNetworkImageProvider, which becomes the sixth view-model argument.
   */
  private final Provider<CardNetworkImageProvider> cardInputHelperProvider;

  private final Provider<CardInputFormatter> cardFormatterProvider;

  /**
   * Typed as CardNumberFormatter. get() passes its value eighth, between CardInputFormatter and
   * CardExpiryParser.
   */
  private final Provider<CardNumberFormatter> cardNumberValidatorProvider;

  /**
   * Typed as CardExpiryParser. Its value is the ninth view-model argument.
   */
  private final Provider<CardExpiryParser> cardExpiryValidatorProvider;

  private final Provider<GetCardsUseCase> cardsUseCaseProvider;

  private final Provider<UserStateUseCase> userUseCaseProvider;

  /**
   * Typed as FeatureRegistry. Its value is passed twelfth.
   */
  private final Provider<FeatureRegistry> featureFlagsProvider;

  /**
   * Typed as NfcHintStorage. Its value is passed thirteenth.
   */
  private final Provider<NfcHintStorage> nfcRepositoryProvider;

  private final Provider<CashbackRepository> cashbackRepositoryProvider;

  private final Provider<AbstractMetricaReporter> metricaReporterProvider;

  /**
   * Supplies an AuthListener. Together with authApiProvider it fills the sixteenth and seventeenth
   * view-model slots.
   */
  private final Provider<AuthListener> authStateProvider;

  private final Provider<AuthFeatureApi> authApiProvider;

  /**
   * Parameter order mirrors newInstance with the SavedStateHandle slot removed. A provider at
   * position three or later here therefore lands one place further on in the view model's
   * constructor. For example, cardBindingUseCaseProvider is the third parameter here, and its
   * value is the fourth argument there.
   */
  public CardInputViewModelFactory(Provider<IntentScopes> mviComponentProvider,
      Provider<BottomSheetRouter> bottomSheetNavigatorProvider,
      Provider<CardBindingUseCase> cardBindingUseCaseProvider,
      Provider<CardNumberValidator> cardInputValidatorProvider,
      Provider<CardNetworkImageProvider> cardInputHelperProvider,
      Provider<CardInputFormatter> cardFormatterProvider,
      Provider<CardNumberFormatter> cardNumberValidatorProvider,
      Provider<CardExpiryParser> cardExpiryValidatorProvider,
      Provider<GetCardsUseCase> cardsUseCaseProvider,
      Provider<UserStateUseCase> userUseCaseProvider,
      Provider<FeatureRegistry> featureFlagsProvider, Provider<NfcHintStorage> nfcRepositoryProvider,
      Provider<CashbackRepository> cashbackRepositoryProvider,
      Provider<AbstractMetricaReporter> metricaReporterProvider,
      Provider<AuthListener> authStateProvider, Provider<AuthFeatureApi> authApiProvider) {
    // Only references are stored. No provider is called until get(), so building the factory
    // builds none of the dependencies.
    this.mviComponentProvider = mviComponentProvider;
    this.bottomSheetNavigatorProvider = bottomSheetNavigatorProvider;
    this.cardBindingUseCaseProvider = cardBindingUseCaseProvider;
    this.cardInputValidatorProvider = cardInputValidatorProvider;
    this.cardInputHelperProvider = cardInputHelperProvider;
    this.cardFormatterProvider = cardFormatterProvider;
    this.cardNumberValidatorProvider = cardNumberValidatorProvider;
    this.cardExpiryValidatorProvider = cardExpiryValidatorProvider;
    this.cardsUseCaseProvider = cardsUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.nfcRepositoryProvider = nfcRepositoryProvider;
    this.cashbackRepositoryProvider = cashbackRepositoryProvider;
    this.metricaReporterProvider = metricaReporterProvider;
    this.authStateProvider = authStateProvider;
    this.authApiProvider = authApiProvider;
  }

  public static CardInputViewModelFactory create(
      Provider<IntentScopes> mviComponentProvider,
      Provider<BottomSheetRouter> bottomSheetNavigatorProvider,
      Provider<CardBindingUseCase> cardBindingUseCaseProvider,
      Provider<CardNumberValidator> cardInputValidatorProvider,
      Provider<CardNetworkImageProvider> cardInputHelperProvider,
      Provider<CardInputFormatter> cardFormatterProvider,
      Provider<CardNumberFormatter> cardNumberValidatorProvider,
      Provider<CardExpiryParser> cardExpiryValidatorProvider,
      Provider<GetCardsUseCase> cardsUseCaseProvider,
      Provider<UserStateUseCase> userUseCaseProvider,
      Provider<FeatureRegistry> featureFlagsProvider, Provider<NfcHintStorage> nfcRepositoryProvider,
      Provider<CashbackRepository> cashbackRepositoryProvider,
      Provider<AbstractMetricaReporter> metricaReporterProvider,
      Provider<AuthListener> authStateProvider, Provider<AuthFeatureApi> authApiProvider) {
    // Static entry point that forwards its sixteen arguments, in the same order, to the
    // constructor. It adds no checks or caching.
    return new CardInputViewModelFactory(mviComponentProvider, bottomSheetNavigatorProvider, cardBindingUseCaseProvider, cardInputValidatorProvider, cardInputHelperProvider, cardFormatterProvider, cardNumberValidatorProvider, cardExpiryValidatorProvider, cardsUseCaseProvider, userUseCaseProvider, featureFlagsProvider, nfcRepositoryProvider, cashbackRepositoryProvider, metricaReporterProvider, authStateProvider, authApiProvider);
  }

  /**
   * The SavedStateHandle argument sits third, between the router and the card-binding use case. Every position
   * must match the CardInputFeatureViewModel constructor, which takes seventeen arguments.
   */
  public static CardInputFeatureViewModel newInstance(IntentScopes mviComponent,
      BottomSheetRouter bottomSheetNavigator, SavedStateHandle viewModelStoreOwner,
      CardBindingUseCase cardBindingUseCase, CardNumberValidator cardInputValidator,
      CardNetworkImageProvider cardInputHelper, CardInputFormatter cardFormatter,
      CardNumberFormatter cardNumberFormatter, CardExpiryParser cardExpiryParser,
      GetCardsUseCase cardsUseCase, UserStateUseCase userUseCase, FeatureRegistry featureFlags,
      NfcHintStorage nfcRepository, CashbackRepository cashbackRepository,
      AbstractMetricaReporter metricaReporter, AuthListener authState, AuthFeatureApi authApi) {
    // Uses no providers, so it can build a view model from dependencies already resolved
    // elsewhere.
    return new CardInputFeatureViewModel(mviComponent, bottomSheetNavigator, viewModelStoreOwner, cardBindingUseCase, cardInputValidator, cardInputHelper, cardFormatter, cardNumberFormatter, cardExpiryParser, cardsUseCase, userUseCase, featureFlags, nfcRepository, cashbackRepository, metricaReporter, authState, authApi);
  }

  /**
   * Every provider is queried on each call, in parameter order. Because SavedStateHandle comes from the caller,
   * one factory can build view models for several different SavedStateHandle values.
   */
  public CardInputFeatureViewModel get(SavedStateHandle viewModelStoreOwner) {
    // Java evaluates arguments left to right. If one provider throws, the view model is never
    // constructed and the providers after it are not queried.
    return newInstance(mviComponentProvider.get(), bottomSheetNavigatorProvider.get(), viewModelStoreOwner, cardBindingUseCaseProvider.get(), cardInputValidatorProvider.get(), cardInputHelperProvider.get(), cardFormatterProvider.get(), cardNumberValidatorProvider.get(), cardExpiryValidatorProvider.get(), cardsUseCaseProvider.get(), userUseCaseProvider.get(), featureFlagsProvider.get(), nfcRepositoryProvider.get(), cashbackRepositoryProvider.get(), metricaReporterProvider.get(), authStateProvider.get(), authApiProvider.get());
  }
}
