/*
 * Builds AddCardFlowViewModel instances from four dependencies: a bottom-sheet router, the
 * card-binding use case, a map of feature navigators and the billing-contact resolver. The
 * constructor and create only store the four providers, and nothing is resolved until get() runs.
 * get() then pulls one value from each provider and hands them to newInstance in a fixed order.
 * newInstance can also be called directly with ready-made values, which skips the providers
 * entirely.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.ResolveBillingContactUseCase;
import com.yandex.pay.core.navigation.FeatureNavigator;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddCardFlowViewModelProvider {
  private final Provider<BottomSheetRouter> bottomSheetRouterProvider;

  private final Provider<CardBindingUseCase> cardBindingUseCaseProvider;

  // Supplies the whole navigator map in one lookup, keyed by a FeatureNavigator subclass with
  // FeatureNavigator values.
  private final Provider<Map<Class<? extends FeatureNavigator>, FeatureNavigator>> featureNavigatorsProvider;

  private final Provider<ResolveBillingContactUseCase> resolveBillingContactUseCaseProvider;

  public AddCardFlowViewModelProvider(Provider<BottomSheetRouter> bottomSheetRouterProvider,
      Provider<CardBindingUseCase> cardBindingUseCaseProvider,
      Provider<Map<Class<? extends FeatureNavigator>, FeatureNavigator>> featureNavigatorsProvider,
      Provider<ResolveBillingContactUseCase> resolveBillingContactUseCaseProvider) {
    this.bottomSheetRouterProvider = bottomSheetRouterProvider;
    this.cardBindingUseCaseProvider = cardBindingUseCaseProvider;
    this.featureNavigatorsProvider = featureNavigatorsProvider;
    this.resolveBillingContactUseCaseProvider = resolveBillingContactUseCaseProvider;
  }

  // Static counterpart of the constructor that adds no state or checks of its own.
  public static AddCardFlowViewModelProvider create(
      Provider<BottomSheetRouter> bottomSheetRouterProvider,
      Provider<CardBindingUseCase> cardBindingUseCaseProvider,
      Provider<Map<Class<? extends FeatureNavigator>, FeatureNavigator>> featureNavigatorsProvider,
      Provider<ResolveBillingContactUseCase> resolveBillingContactUseCaseProvider) {
    return new AddCardFlowViewModelProvider(bottomSheetRouterProvider, cardBindingUseCaseProvider, featureNavigatorsProvider, resolveBillingContactUseCaseProvider);
  }

  // Passes the arguments straight to the AddCardFlowViewModel constructor, in the same order, with
  // no checks of its own.
  public static AddCardFlowViewModel newInstance(BottomSheetRouter bottomSheetRouter,
      CardBindingUseCase cardBindingUseCase,
      Map<Class<? extends FeatureNavigator>, FeatureNavigator> featureNavigators,
      ResolveBillingContactUseCase resolveBillingContactUseCase) {
    return new AddCardFlowViewModel(bottomSheetRouter, cardBindingUseCase, featureNavigators, resolveBillingContactUseCase);
  }

  public AddCardFlowViewModel get() {
    // Queries each provider once per call, left to right, so two calls produce two distinct view
    // models; whether those share dependencies depends on how the providers are scoped.
    return newInstance(bottomSheetRouterProvider.get(), cardBindingUseCaseProvider.get(), featureNavigatorsProvider.get(), resolveBillingContactUseCaseProvider.get());
  }
}
