/*
 * Constructs UserSettingsViewModel from seven provider-backed dependencies covering routing,
 * intent scopes, two use cases, metrics and auth. The fields hold providers, not resolved values,
 * so get() resolves every provider at call time and builds a fresh view model on each call.
 * create() is a static alias for the constructor, and newInstance() builds the view model directly
 * from resolved values in the same positional order that get() uses.
 */
package com.yandex.pay.base.presentation.features.usersettings;

import com.yandex.pay.base.core.usecases.contacts.billing.SelectedBillingContactUseCase;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.feature.auth.api.AuthFeatureApi;
import com.yandex.pay.base.presentation.features.auth.AuthListener;

import javax.inject.Provider;

public final class UserSettingsViewModel_Factory {
  private final Provider<FullscreenRouter> navigatorProvider;

  private final Provider<IntentScopes> componentProvider;

  /**
   * The name says order, but the type is GetRequiredFieldsFlowUseCase; match by type, not by name,
   * when rewiring.
   */
  private final Provider<GetRequiredFieldsFlowUseCase> orderUseCaseProvider;

  /**
   * Supplies the selected billing contact use case, which becomes the fourth constructor argument.
   */
  private final Provider<SelectedBillingContactUseCase> billingUseCaseProvider;

  private final Provider<AbstractMetricaReporter> metricaProvider;

  /**
   * Supplies the auth feature API, which becomes the sixth constructor argument.
   */
  private final Provider<AuthFeatureApi> authApiProvider;

  /**
   * Supplies an AuthListener, which is passed last to the view model.
   */
  private final Provider<AuthListener> authFlowProvider;

  public UserSettingsViewModel_Factory(Provider<FullscreenRouter> navigatorProvider,
      Provider<IntentScopes> componentProvider,
      Provider<GetRequiredFieldsFlowUseCase> orderUseCaseProvider,
      Provider<SelectedBillingContactUseCase> billingUseCaseProvider,
      Provider<AbstractMetricaReporter> metricaProvider,
      Provider<AuthFeatureApi> authApiProvider, Provider<AuthListener> authFlowProvider) {
    this.navigatorProvider = navigatorProvider;
    this.componentProvider = componentProvider;
    this.orderUseCaseProvider = orderUseCaseProvider;
    this.billingUseCaseProvider = billingUseCaseProvider;
    this.metricaProvider = metricaProvider;
    this.authApiProvider = authApiProvider;
    this.authFlowProvider = authFlowProvider;
  }

  public UserSettingsViewModel get() {
    // Providers are invoked left to right in argument order, router first and auth listener last;
    // if one throws, construction stops before the later providers are queried.
    return newInstance(navigatorProvider.get(), componentProvider.get(), orderUseCaseProvider.get(), billingUseCaseProvider.get(), metricaProvider.get(), authApiProvider.get(), authFlowProvider.get());
  }

  public static UserSettingsViewModel_Factory create(
      Provider<FullscreenRouter> navigatorProvider,
      Provider<IntentScopes> componentProvider,
      Provider<GetRequiredFieldsFlowUseCase> orderUseCaseProvider,
      Provider<SelectedBillingContactUseCase> billingUseCaseProvider,
      Provider<AbstractMetricaReporter> metricaProvider,
      Provider<AuthFeatureApi> authApiProvider, Provider<AuthListener> authFlowProvider) {
    // Equivalent to the constructor and keeps the same parameter order, so callers can use either.
    return new UserSettingsViewModel_Factory(navigatorProvider, componentProvider, orderUseCaseProvider, billingUseCaseProvider, metricaProvider, authApiProvider, authFlowProvider);
  }

  public static UserSettingsViewModel newInstance(FullscreenRouter navigator,
      IntentScopes componentScopes, GetRequiredFieldsFlowUseCase orderUseCase,
      SelectedBillingContactUseCase billingUseCase, AbstractMetricaReporter metrica,
      AuthFeatureApi authApi, AuthListener authFlow) {
    // Resolved values go through unchanged and in the same order as in get().
    return new UserSettingsViewModel(navigator, componentScopes, orderUseCase, billingUseCase, metrica, authApi, authFlow);
  }
}
