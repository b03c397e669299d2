/*
 * Builds an AuthInterceptor around an IAuthFacade. get() takes the facade from its provider and
 * passes it to newInstance, so each call returns a new interceptor. newInstance can also be called
 * directly when a facade is already at hand.
 */
package com.yandex.pay.core.network.interceptor;

import com.yandex.pay.core.auth.repository.IAuthFacade;
import javax.inject.Provider;

public final class AuthInterceptorFactory implements dagger.internal.Factory {
    private final Provider<IAuthFacade> authFacadeProvider;

    public AuthInterceptorFactory(Provider<IAuthFacade> authFacadeProvider) {
        this.authFacadeProvider = authFacadeProvider;
    }

    @Override
    public AuthInterceptor get() {
        return newInstance(authFacadeProvider.get());
    }

    public static AuthInterceptorFactory create(Provider<IAuthFacade> authFacadeProvider) {
        return new AuthInterceptorFactory(authFacadeProvider);
    }

    public static AuthInterceptor newInstance(IAuthFacade authFacade) {
        return new AuthInterceptor(authFacade);
    }
}
