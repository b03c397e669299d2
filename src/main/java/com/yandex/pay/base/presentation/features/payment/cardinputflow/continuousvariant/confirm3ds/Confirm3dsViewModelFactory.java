/*
 * Builds Confirm3DSViewModel from six providers. The constructor or the static create() stores
 * them, and get() resolves all six from left to right. It passes the values to newInstance, which
 * calls the view model's constructor in that same order. Nothing else is held, so each get()
 * returns a new view model built from whatever the providers yield at that moment.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase;
import com.yandex.pay.base.presentation.navigation.ThreeDsStepsConfig;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;

import javax.inject.Provider;

public final class Confirm3dsViewModelFactory {
  private final Provider<IntentScopes> mviComponentProvider;

  private final Provider<CardBindingUseCase> cardBindingUseCaseProvider;

  /**
   * get() yields a WebViewFacadeProvider instance, which is passed third to the view model.
   */
  private final Provider<WebViewFacadeProvider> webViewProvider;

  /**
   * Typed as ThreeDsStepsConfig. Its value is the fourth view-model argument.
   */
  private final Provider<ThreeDsStepsConfig> navigationProvider;

  private final Provider<AbstractMetricaReporter> metricaReporterProvider;

  private final Provider<BottomSheetRouter> bottomSheetNavigatorProvider;

  /**
   * Parameter order here matches newInstance exactly, so position n here is position n in the view
   * model's constructor. For example, the router is sixth in both.
   */
  public Confirm3dsViewModelFactory(Provider<IntentScopes> mviComponentProvider,
      Provider<CardBindingUseCase> cardBindingUseCaseProvider,
      Provider<WebViewFacadeProvider> webViewProvider,
      Provider<ThreeDsStepsConfig> navigationProvider,
      Provider<AbstractMetricaReporter> metricaReporterProvider,
      Provider<BottomSheetRouter> bottomSheetNavigatorProvider) {
    this.mviComponentProvider = mviComponentProvider;
    this.cardBindingUseCaseProvider = cardBindingUseCaseProvider;
    this.webViewProvider = webViewProvider;
    this.navigationProvider = navigationProvider;
    this.metricaReporterProvider = metricaReporterProvider;
    this.bottomSheetNavigatorProvider = bottomSheetNavigatorProvider;
  }

  public static Confirm3dsViewModelFactory create(
      Provider<IntentScopes> mviComponentProvider,
      Provider<CardBindingUseCase> cardBindingUseCaseProvider,
      Provider<WebViewFacadeProvider> webViewProvider,
      Provider<ThreeDsStepsConfig> navigationProvider,
      Provider<AbstractMetricaReporter> metricaReporterProvider,
      Provider<BottomSheetRouter> bottomSheetNavigatorProvider) {
    return new Confirm3dsViewModelFactory(mviComponentProvider, cardBindingUseCaseProvider, webViewProvider, navigationProvider, metricaReporterProvider, bottomSheetNavigatorProvider);
  }

  public static Confirm3DSViewModel newInstance(IntentScopes mviComponent,
      CardBindingUseCase cardBindingUseCase, WebViewFacadeProvider webView,
      ThreeDsStepsConfig navigation, AbstractMetricaReporter metricaReporter,
      BottomSheetRouter bottomSheetNavigator) {
    return new Confirm3DSViewModel(mviComponent, cardBindingUseCase, webView, navigation, metricaReporter, bottomSheetNavigator);
  }

  public Confirm3DSViewModel get() {
    // If a provider throws, Confirm3DSViewModel is not constructed and the providers after it are
    // not queried.
    return newInstance(mviComponentProvider.get(), cardBindingUseCaseProvider.get(), webViewProvider.get(), navigationProvider.get(), metricaReporterProvider.get(), bottomSheetNavigatorProvider.get());
  }
}
