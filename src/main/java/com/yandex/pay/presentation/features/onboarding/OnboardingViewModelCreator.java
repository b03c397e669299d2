/*
 * Builds a new LoginOnBoardingViewModel on each get(SavedStateHandle), combining the caller's
 * SavedStateHandle with five dependencies resolved from providers at that moment.
 * OnboardingViewModelFactoryProvider wraps this creator as the model's Factory and forwards
 * create(owner) to get(owner). The constructor only stores the providers.
 */
package com.yandex.pay.presentation.features.onboarding;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.feature.auth.api.AuthFeatureApi;
import com.yandex.pay.base.presentation.features.auth.AuthListener;

import javax.inject.Provider;

public final class OnboardingViewModelCreator {
  private final Provider<IntentScopes> componentProvider;

  private final Provider<FullscreenRouter> navigatorProvider;

  private final Provider<AuthFeatureApi> authApiProvider;

  private final Provider<AbstractMetricaReporter> metricaProvider;

  private final Provider<AuthListener> authProvider;

  public OnboardingViewModelCreator(Provider<IntentScopes> componentProvider,
      Provider<FullscreenRouter> navigatorProvider, Provider<AuthFeatureApi> authApiProvider,
      Provider<AbstractMetricaReporter> metricaProvider, Provider<AuthListener> authProvider) {
    this.componentProvider = componentProvider;
    this.navigatorProvider = navigatorProvider;
    this.authApiProvider = authApiProvider;
    this.metricaProvider = metricaProvider;
    this.authProvider = authProvider;
  }

  /**
   * The handle comes from the caller, not a provider, and goes third, between the router and the
   * AuthFeatureApi, to match newInstance; a null handle is passed on unchecked.
   */
  public LoginOnBoardingViewModel get(SavedStateHandle owner) {
    return newInstance(componentProvider.get(), navigatorProvider.get(), owner, authApiProvider.get(), metricaProvider.get(), authProvider.get());
  }

  /**
   * Equivalent to the constructor with the same five providers.
   */
  public static OnboardingViewModelCreator create(Provider<IntentScopes> componentProvider,
      Provider<FullscreenRouter> navigatorProvider, Provider<AuthFeatureApi> authApiProvider,
      Provider<AbstractMetricaReporter> metricaProvider, Provider<AuthListener> authProvider) {
    return new OnboardingViewModelCreator(componentProvider, navigatorProvider, authApiProvider, metricaProvider, authProvider);
  }

  /**
   * All six parameter types differ, so a misplaced argument fails to compile.
   */
  public static LoginOnBoardingViewModel newInstance(IntentScopes component,
      FullscreenRouter navigator, SavedStateHandle owner, AuthFeatureApi authApi, AbstractMetricaReporter metrica,
      AuthListener authListener) {
    return new LoginOnBoardingViewModel(component, navigator, owner, authApi, metrica, authListener);
  }
}
