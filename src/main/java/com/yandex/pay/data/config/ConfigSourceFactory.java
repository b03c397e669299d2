/*
 * Dagger factory whose get builds a new EnvironmentConverter on every call; create returns one
 * shared factory, which is built lazily when the nested holder class first loads.
 */
package com.yandex.pay.data.config;

import dagger.internal.Factory;

public final class ConfigSourceFactory implements Factory<EnvironmentConverter> {

    @Override public EnvironmentConverter get() {
        return newInstance();
    }

    public static ConfigSourceFactory create() {
        return ConfigSourceFactory.Holder.instance;
    }

    public static EnvironmentConverter newInstance() {
        return new EnvironmentConverter();
    }

    private abstract static class Holder {
        private static final ConfigSourceFactory instance = new ConfigSourceFactory();
    }
}
