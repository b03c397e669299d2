/*
 * Exposes an AuthTokenRepositoryImpl as a TokenStore: get() pulls the implementation from its
 * provider and passes it through AuthModule's bindsIAuthTokenRepository$core_auth_release. The
 * TokenStore it yields is the one AuthFacadeFactory wraps in a DefaultAuthRepository, so this
 * class sits between the token caches and the facade.
 */
package com.yandex.pay.core.auth.di;

import com.yandex.pay.core.auth.repository.AuthTokenRepositoryImpl;
import com.yandex.pay.core.auth.repository.TokenStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindsIAuthTokenRepositoryFactory implements Factory<TokenStore> {
    private final AuthModule module;

    private final Provider<AuthTokenRepositoryImpl> valueProvider;

    public BindsIAuthTokenRepositoryFactory(AuthModule module,
            Provider<AuthTokenRepositoryImpl> valueProvider) {
        this.module = module;
        this.valueProvider = valueProvider;
    }

    @Override
    public TokenStore get() {
        return bindsIAuthTokenRepository$core_auth_release(module, valueProvider.get());
    }

    public static BindsIAuthTokenRepositoryFactory create(AuthModule module,
            Provider<AuthTokenRepositoryImpl> valueProvider) {
        return new BindsIAuthTokenRepositoryFactory(module, valueProvider);
    }

    public static TokenStore bindsIAuthTokenRepository$core_auth_release(AuthModule instance,
            AuthTokenRepositoryImpl value) {
        // A null returned by the module method raises NullPointerException here rather than
        // reaching AuthFacadeFactory.
        return Preconditions.checkNotNullFromProvides(instance.bindsIAuthTokenRepository$core_auth_release(value));
    }
}
