/*
 * Dagger factory producing FormIdGenerator objects, each built from a SessionIdBox that get()
 * pulls from the injected provider on every call.
 */
package com.yandex.pay.core.network.session;

import com.yandex.pay.core.network.models.session.SessionIdBox;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionFactory implements Factory {
    private final Provider provider;

    @Override
    public FormIdGenerator get() {
        // The cast assumes the provider yields a SessionIdBox; anything else throws
        // ClassCastException here.
        return newInstance((SessionIdBox) this.provider.get());
    }

    public SessionFactory(Provider sessionIdBoxProvider) {
        this.provider = sessionIdBoxProvider;
    }

    public static SessionFactory create(Provider sessionIdBoxProvider) {
        return new SessionFactory(sessionIdBoxProvider);
    }

    public static FormIdGenerator newInstance(SessionIdBox sessionIdBox) {
        return new FormIdGenerator(sessionIdBox);
    }
}
