/*
 * Holds five dependency providers and turns a SavedStateHandle into a ready AuthViewModel.
 * get(handle) resolves every provider at that moment and passes the results, in a fixed order, to
 * newInstance. It is not itself a Provider, so a caller must supply the handle;
 * AuthViewModelFactoryProvider does this.
 */
package com.yandex.pay.feature.auth.impl.internal.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;

import javax.inject.Provider;

public final class AuthViewModelCreator {

  private final Provider storeConfigProvider;

  private final Provider routerProvider;

  private final Provider metricaProvider;

  private final Provider authFacadeProvider;

  private final Provider authStateProvider;

  public AuthViewModelCreator(Provider storeConfigProvider,
      Provider routerProvider, Provider metricaProvider,
      Provider authFacadeProvider, Provider authStateProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.metricaProvider = metricaProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.authStateProvider = authStateProvider;
  }

  public static AuthViewModelCreator create(Provider storeConfigProvider,
      Provider routerProvider, Provider metricaProvider,
      Provider authFacadeProvider, Provider authStateProvider) {
    return new AuthViewModelCreator(storeConfigProvider, routerProvider, metricaProvider, authFacadeProvider, authStateProvider);
  }

  /**
   * Argument order must match the AuthViewModel constructor: handle, store config, router,
   * metrica, auth facade, then the auth contract.
   */
  public static AuthViewModel newInstance(SavedStateHandle handle, IntentScopes storeConfig,
      FullscreenRouter router, AbstractMetricaReporter metrica, IAuthFacade authFacade,
      YandexAuthContract yandexAuthState) {
    return new AuthViewModel(handle, storeConfig, router, metrica, authFacade, yandexAuthState);
  }

  /**
   * Each call resolves all five providers again, so with the unscoped wiring in
   * DaggerAuthComponent every view model gets its own YandexAuthContract; a provider yielding the
   * wrong type fails here with ClassCastException.
   */
  public AuthViewModel get(SavedStateHandle handle) {
    return newInstance(handle, (IntentScopes) storeConfigProvider.get(), (FullscreenRouter) routerProvider.get(), (AbstractMetricaReporter) metricaProvider.get(), (IAuthFacade) authFacadeProvider.get(), (YandexAuthContract) authStateProvider.get());
  }
}
