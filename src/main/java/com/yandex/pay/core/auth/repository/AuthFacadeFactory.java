/*
 * Builds a DefaultAuthRepository around a TokenStore taken from its provider; here that store
 * comes through BindsIAuthTokenRepositoryFactory, and the result feeds BindsIAuthFacadeFactory.
 */
package com.yandex.pay.core.auth.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthFacadeFactory implements Factory<DefaultAuthRepository> {
    private final Provider<TokenStore> tokenStoreProvider;

    public AuthFacadeFactory(Provider<TokenStore> tokenStoreProvider) {
        this.tokenStoreProvider = tokenStoreProvider;
    }

    @Override
    public DefaultAuthRepository get() {
        // Nothing is cached: every get() constructs a new repository.
        return newInstance(tokenStoreProvider.get());
    }

    public static AuthFacadeFactory create(Provider<TokenStore> tokenStoreProvider) {
        return new AuthFacadeFactory(tokenStoreProvider);
    }

    public static DefaultAuthRepository newInstance(TokenStore tokenStore) {
        return new DefaultAuthRepository(tokenStore);
    }
}
