/*
 * Dagger factory whose get() builds a fresh KotlinJsonSerializer on each call.
 */
package com.yandex.pay.core.network.serializer.kotlin;

import dagger.internal.Factory;

public final class KotlinSerializerFactory implements Factory {
    @Override
    public KotlinJsonSerializer get() {
        return newInstance();
    }

    public static KotlinSerializerFactory create() {
        return InstanceHolder.instance;
    }

    public static KotlinJsonSerializer newInstance() {
        return new KotlinJsonSerializer();
    }

    /**
     * Holder class delays creating the single factory until create() first runs, and JVM
     * class-init locking makes that thread-safe.
     */
    private static abstract class InstanceHolder {
        private static final KotlinSerializerFactory instance = new KotlinSerializerFactory();
    }
}
