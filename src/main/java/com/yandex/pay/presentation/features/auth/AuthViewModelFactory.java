/*
 * Dagger factory that builds a new AuthLoginHandler on every get(), pulling a FullscreenRouter and
 * an AppMode from its two providers at that moment rather than at construction.
 */
package com.yandex.pay.presentation.features.auth;

import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.presentation.main.AppMode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModelFactory implements Factory<AuthLoginHandler> {
  private final Provider<FullscreenRouter> navigatorProvider;

  private final Provider<AppMode> mainRouterProvider;

  public AuthViewModelFactory(Provider<FullscreenRouter> navigatorProvider,
      Provider<AppMode> mainRouterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  @Override
  public AuthLoginHandler get() {
    // Both providers are called on every get(), so no handler or dependency is cached between
    // calls.
    return newInstance(navigatorProvider.get(), mainRouterProvider.get());
  }

  public static AuthViewModelFactory create(Provider<FullscreenRouter> navigatorProvider,
      Provider<AppMode> mainRouterProvider) {
    return new AuthViewModelFactory(navigatorProvider, mainRouterProvider);
  }

  /**
   * Builds the handler from values already resolved; get() delegates here, so both paths construct
   * it the same way.
   */
  public static AuthLoginHandler newInstance(FullscreenRouter navigator, AppMode mainRouter) {
    return new AuthLoginHandler(navigator, mainRouter);
  }
}
