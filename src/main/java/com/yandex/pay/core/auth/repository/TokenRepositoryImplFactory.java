/*
 * Assembles an AuthTokenRepositoryImpl from an AuthTokenMemoryCache and an AuthTokenFileCache,
 * both drawn from providers; the result is what BindsIAuthTokenRepositoryFactory exposes as the
 * TokenStore.
 */
package com.yandex.pay.core.auth.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenRepositoryImplFactory implements Factory<AuthTokenRepositoryImpl> {
    private final Provider<AuthTokenMemoryCache> tokenHolderProvider;

    private final Provider<AuthTokenFileCache> tokenPreferencesProvider;

    public TokenRepositoryImplFactory(Provider<AuthTokenMemoryCache> tokenHolderProvider,
            Provider<AuthTokenFileCache> tokenPreferencesProvider) {
        this.tokenHolderProvider = tokenHolderProvider;
        this.tokenPreferencesProvider = tokenPreferencesProvider;
    }

    @Override
    public AuthTokenRepositoryImpl get() {
        // Java evaluates arguments left to right, so the memory cache provider is asked first; if
        // it throws, the file cache provider is never queried.
        return newInstance(tokenHolderProvider.get(), tokenPreferencesProvider.get());
    }

    public static TokenRepositoryImplFactory create(
            Provider<AuthTokenMemoryCache> tokenHolderProvider,
            Provider<AuthTokenFileCache> tokenPreferencesProvider) {
        return new TokenRepositoryImplFactory(tokenHolderProvider, tokenPreferencesProvider);
    }

    public static AuthTokenRepositoryImpl newInstance(AuthTokenMemoryCache tokenHolder,
            AuthTokenFileCache tokenPreferences) {
        return new AuthTokenRepositoryImpl(tokenHolder, tokenPreferences);
    }
}
