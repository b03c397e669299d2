/*
 * Dagger factory that builds a BoltConfigMapper around an EnvironmentConverter. get asks the
 * stored provider for a converter on each call, and create merely wraps the provider in a new
 * factory.
 */
package com.yandex.pay.data.config;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EnvironmentConfigFactory implements Factory<BoltConfigMapper> {
    public EnvironmentConfigFactory(Provider<EnvironmentConverter> provider) {
        this.provider = provider;
    }


    @Override public BoltConfigMapper get() {
        return newInstance(provider.get());
    }

    private final Provider<EnvironmentConverter> provider;

    public static EnvironmentConfigFactory create(Provider<EnvironmentConverter> provider) {
        return new EnvironmentConfigFactory(provider);
    }

    public static BoltConfigMapper newInstance(EnvironmentConverter config) {
        return new BoltConfigMapper(config);
    }
}
