/*
 * Wraps the SharedPreferences from its provider in an AuthTokenFileCache, the half that
 * TokenRepositoryImplFactory pairs with the in-memory cache.
 */
package com.yandex.pay.core.auth.repository;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenPreferencesFactory implements Factory<AuthTokenFileCache> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public TokenPreferencesFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public AuthTokenFileCache get() {
        // The provider is queried on every call and a new AuthTokenFileCache is built each time,
        // so two calls give two cache objects.
        return newInstance(sharedPreferencesProvider.get());
    }

    public static TokenPreferencesFactory create(
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new TokenPreferencesFactory(sharedPreferencesProvider);
    }

    public static AuthTokenFileCache newInstance(SharedPreferences sharedPreferences) {
        return new AuthTokenFileCache(sharedPreferences);
    }
}
