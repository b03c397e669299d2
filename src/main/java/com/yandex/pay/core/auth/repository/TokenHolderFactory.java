/*
 * Creates AuthTokenMemoryCache objects, which need no inputs; every get() constructs a fresh
 * cache.
 */
package com.yandex.pay.core.auth.repository;

import dagger.internal.Factory;

public final class TokenHolderFactory implements Factory<AuthTokenMemoryCache> {
    @Override
    public AuthTokenMemoryCache get() {
        return newInstance();
    }

    public static TokenHolderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AuthTokenMemoryCache newInstance() {
        return new AuthTokenMemoryCache();
    }

    /**
     * The JVM initializes this holder on first use of INSTANCE, so create() returns one shared
     * factory.
     */
    private abstract static class InstanceHolder {
        private static final TokenHolderFactory INSTANCE = new TokenHolderFactory();
    }
}
