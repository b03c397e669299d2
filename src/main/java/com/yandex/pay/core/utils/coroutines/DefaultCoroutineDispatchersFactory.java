/*
 * Supplies DefaultCoroutineDispatchers to Dagger through one shared factory object, while each get
 * still constructs new dispatchers.
 */
package com.yandex.pay.core.utils.coroutines;

import dagger.internal.Factory;

/**
 * Dagger factory for [DefaultCoroutineDispatchers].
 */
public final class DefaultCoroutineDispatchersFactory implements Factory<DefaultCoroutineDispatchers> {

    @Override
    public DefaultCoroutineDispatchers get() {
        // No caching: each request gets its own DefaultCoroutineDispatchers.
        return newInstance();
    }

    public static DefaultCoroutineDispatchersFactory create() {
        // The holder class is initialized on first use, so the single factory is created lazily.
        return Holder.INSTANCE;
    }

    public static DefaultCoroutineDispatchers newInstance() {
        return new DefaultCoroutineDispatchers();
    }

    /**
     * Holds the shared factory instance.
     */
    private static abstract class Holder {
        private static final DefaultCoroutineDispatchersFactory INSTANCE =
            new DefaultCoroutineDispatchersFactory();
    }
}
