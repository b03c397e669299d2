/*
 * Maps the app's Environment to a TrustEnvironment through NetworkApiModule. get() reads the
 * Environment from its provider at call time, so if the provider's value changes, the next call
 * yields a matching TrustEnvironment. Nothing is cached in this class. The static helper calls the
 * module and rejects a null result.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.models.environment.Environment;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideTrustEnvironmentFactory implements Factory {
    private final NetworkApiModule module;

    /**
     * Read on every get() and never stored in a field.
     */
    private final Provider<Environment> environmentProvider;

    public ProvideTrustEnvironmentFactory(NetworkApiModule module, Provider<Environment> provider) {
        this.module = module;
        this.environmentProvider = provider;
    }

    @Override // javax.inject.Provider
    public TrustEnvironment get() {
        return provideTrustEnvironment$core_network_release(this.module, this.environmentProvider.get());
    }

    public static ProvideTrustEnvironmentFactory create(NetworkApiModule module, Provider<Environment> provider) {
        return new ProvideTrustEnvironmentFactory(module, provider);
    }

    public static TrustEnvironment provideTrustEnvironment$core_network_release(NetworkApiModule instance, Environment environment) {
        // Throws when the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideTrustEnvironment$core_network_release(environment));
    }
}
