/*
 * Builds an AuthFeature from a FullscreenRouter and an IAuthFacade taken from two raw providers.
 * get() resolves and casts both on each call, so a provider of the wrong type fails with
 * ClassCastException; DaggerAuthComponent wraps this factory in DoubleCheck.provider, so get()
 * runs once per component.
 */
package com.yandex.pay.feature.auth.impl.internal;

import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthFlowFactory implements Factory {
  private final Provider routerProvider;

  private final Provider authFacadeProvider;

  @Override
  public AuthFeature get() {
    return newInstance((FullscreenRouter) routerProvider.get(), (IAuthFacade) authFacadeProvider.get());
  }

  public AuthFlowFactory(Provider routerProvider, Provider authFacadeProvider) {
    this.routerProvider = routerProvider;
    this.authFacadeProvider = authFacadeProvider;
  }

  public static AuthFlowFactory create(Provider routerProvider,
      Provider authFacadeProvider) {
    return new AuthFlowFactory(routerProvider, authFacadeProvider);
  }

  public static AuthFeature newInstance(FullscreenRouter router, IAuthFacade authFacade) {
    return new AuthFeature(router, authFacade);
  }
}
