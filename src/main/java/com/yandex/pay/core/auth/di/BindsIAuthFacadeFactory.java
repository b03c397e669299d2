/*
 * Supplies the IAuthFacade binding: get() takes a DefaultAuthRepository from its provider and
 * passes it to AuthModule's bindsIAuthFacade$core_auth_release, so anyone asking for the interface
 * receives whatever that module method returns. The static helper does the work, and get() only
 * adds the provider lookup in front of it.
 */
package com.yandex.pay.core.auth.di;

import com.yandex.pay.core.auth.repository.DefaultAuthRepository;
import com.yandex.pay.core.auth.repository.IAuthFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindsIAuthFacadeFactory implements Factory<IAuthFacade> {
    private final AuthModule module;

    private final Provider<DefaultAuthRepository> valueProvider;

    public BindsIAuthFacadeFactory(AuthModule module,
            Provider<DefaultAuthRepository> valueProvider) {
        this.module = module;
        this.valueProvider = valueProvider;
    }

    @Override
    public IAuthFacade get() {
        return bindsIAuthFacade$core_auth_release(module, valueProvider.get());
    }

    public static BindsIAuthFacadeFactory create(AuthModule module,
            Provider<DefaultAuthRepository> valueProvider) {
        return new BindsIAuthFacadeFactory(module, valueProvider);
    }

    public static IAuthFacade bindsIAuthFacade$core_auth_release(AuthModule instance,
            DefaultAuthRepository value) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null, so a null facade fails here instead of being injected.
        return Preconditions.checkNotNullFromProvides(instance.bindsIAuthFacade$core_auth_release(value));
    }
}
