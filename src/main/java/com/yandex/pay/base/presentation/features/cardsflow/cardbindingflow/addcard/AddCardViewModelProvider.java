/*
 * Assembles an AddCardViewModel from twelve dependencies: intent scopes, a bottom-sheet router,
 * card-binding and card-list use cases, a card number validator, formatting and expiry-parsing
 * helpers, a network image provider, a feature registry, NFC hint storage and a metrica reporter.
 * Construction only stores providers, and get() is the single place that resolves them, passing
 * the results to newInstance. The constructor, create, newInstance and get all list the twelve
 * values in the same positional order, so adding or removing a dependency means editing all four
 * together.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.data.repositories.nfc.NfcHintStorage;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardExpiryParser;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkImageProvider;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CardNumberValidator;
import com.yandex.pay.core.di.feature.FeatureRegistry;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddCardViewModelProvider {
  private final Provider<IntentScopes> intentScopesProvider;

  private final Provider<BottomSheetRouter> bottomSheetRouterProvider;

  private final Provider<CardBindingUseCase> cardBindingUseCaseProvider;

  private final Provider<CardNumberValidator> cardNumberValidatorProvider;

  // The doubled suffix reflects a Provider whose product is itself a CardNetworkImageProvider.
  private final Provider<CardNetworkImageProvider> cardNetworkImageProviderProvider;

  private final Provider<CardInputFormatter> cardInputFormatterProvider;

  private final Provider<CardNumberFormatter> cardNumberFormatterProvider;

  private final Provider<CardExpiryParser> cardExpiryParserProvider;

  private final Provider<GetCardsUseCase> getCardsUseCaseProvider;

  private final Provider<FeatureRegistry> featureRegistryProvider;

  private final Provider<NfcHintStorage> nfcHintStorageProvider;

  // Typed to the abstract reporter, so any concrete subclass bound by the container can be
  // supplied.
  private final Provider<AbstractMetricaReporter> metricaReporterProvider;

  // Stores the providers without calling them, so building this object resolves nothing and defers
  // all dependency work until get().
  public AddCardViewModelProvider(Provider<IntentScopes> intentScopesProvider,
      Provider<BottomSheetRouter> bottomSheetRouterProvider,
      Provider<CardBindingUseCase> cardBindingUseCaseProvider,
      Provider<CardNumberValidator> cardNumberValidatorProvider,
      Provider<CardNetworkImageProvider> cardNetworkImageProviderProvider,
      Provider<CardInputFormatter> cardInputFormatterProvider,
      Provider<CardNumberFormatter> cardNumberFormatterProvider,
      Provider<CardExpiryParser> cardExpiryParserProvider,
      Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<FeatureRegistry> featureRegistryProvider,
      Provider<NfcHintStorage> nfcHintStorageProvider,
      Provider<AbstractMetricaReporter> metricaReporterProvider) {
    this.intentScopesProvider = intentScopesProvider;
    this.bottomSheetRouterProvider = bottomSheetRouterProvider;
    this.cardBindingUseCaseProvider = cardBindingUseCaseProvider;
    this.cardNumberValidatorProvider = cardNumberValidatorProvider;
    this.cardNetworkImageProviderProvider = cardNetworkImageProviderProvider;
    this.cardInputFormatterProvider = cardInputFormatterProvider;
    this.cardNumberFormatterProvider = cardNumberFormatterProvider;
    this.cardExpiryParserProvider = cardExpiryParserProvider;
    this.getCardsUseCaseProvider = getCardsUseCaseProvider;
    this.featureRegistryProvider = featureRegistryProvider;
    this.nfcHintStorageProvider = nfcHintStorageProvider;
    this.metricaReporterProvider = metricaReporterProvider;
  }

  // Static counterpart of the constructor, taking the same twelve providers in the same order.
  public static AddCardViewModelProvider create(Provider<IntentScopes> intentScopesProvider,
      Provider<BottomSheetRouter> bottomSheetRouterProvider,
      Provider<CardBindingUseCase> cardBindingUseCaseProvider,
      Provider<CardNumberValidator> cardNumberValidatorProvider,
      Provider<CardNetworkImageProvider> cardNetworkImageProviderProvider,
      Provider<CardInputFormatter> cardInputFormatterProvider,
      Provider<CardNumberFormatter> cardNumberFormatterProvider,
      Provider<CardExpiryParser> cardExpiryParserProvider,
      Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<FeatureRegistry> featureRegistryProvider,
      Provider<NfcHintStorage> nfcHintStorageProvider,
      Provider<AbstractMetricaReporter> metricaReporterProvider) {
    return new AddCardViewModelProvider(intentScopesProvider, bottomSheetRouterProvider, cardBindingUseCaseProvider, cardNumberValidatorProvider, cardNetworkImageProviderProvider, cardInputFormatterProvider, cardNumberFormatterProvider, cardExpiryParserProvider, getCardsUseCaseProvider, featureRegistryProvider, nfcHintStorageProvider, metricaReporterProvider);
  }

  // Sends the resolved values straight into the AddCardViewModel constructor in the same order,
  // with no null or consistency checks here. Every parameter has a distinct type, so a misordered
  // argument fails to compile rather than silently swapping two dependencies.
  public static AddCardViewModel newInstance(IntentScopes intentScopes,
      BottomSheetRouter bottomSheetRouter, CardBindingUseCase cardBindingUseCase,
      CardNumberValidator cardNumberValidator, CardNetworkImageProvider cardNetworkImageProvider,
      CardInputFormatter cardInputFormatter, CardNumberFormatter cardNumberFormatter,
      CardExpiryParser cardExpiryParser, GetCardsUseCase getCardsUseCase,
      FeatureRegistry featureRegistry, NfcHintStorage nfcHintStorage,
      AbstractMetricaReporter metricaReporter) {
    return new AddCardViewModel(intentScopes, bottomSheetRouter, cardBindingUseCase, cardNumberValidator, cardNetworkImageProvider, cardInputFormatter, cardNumberFormatter, cardExpiryParser, getCardsUseCase, featureRegistry, nfcHintStorage, metricaReporter);
  }

  public AddCardViewModel get() {
    // Asks each of the twelve providers for a value once per call, in argument order. For example,
    // calling get() twice performs twenty-four provider lookups and returns two distinct view
    // models. Those view models share a dependency only when its provider hands back a cached
    // instance.
    return newInstance(intentScopesProvider.get(), bottomSheetRouterProvider.get(), cardBindingUseCaseProvider.get(), cardNumberValidatorProvider.get(), cardNetworkImageProviderProvider.get(), cardInputFormatterProvider.get(), cardNumberFormatterProvider.get(), cardExpiryParserProvider.get(), getCardsUseCaseProvider.get(), featureRegistryProvider.get(), nfcHintStorageProvider.get(), metricaReporterProvider.get());
  }
}
