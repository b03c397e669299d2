/*
 * Supplies the Trust API BaseUrl by handing the current Environment to NetworkApiModule. get()
 * reads the Environment from its provider on every call and passes it to the static helper, which
 * asks the module for the URL. create() and the helper are static, so callers can wire the factory
 * or compute a URL without an instance.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.trust.BaseUrl;
import com.yandex.pay.core.network.models.environment.Environment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideTrustApiBaseUrlFactory implements Factory {
    /**
     * The module decides the URL; this class only forwards the Environment to it.
     */
    private final NetworkApiModule module;

    private final Provider<Environment> environmentProvider;

    public ProvideTrustApiBaseUrlFactory(NetworkApiModule module, Provider<Environment> provider) {
        this.module = module;
        this.environmentProvider = provider;
    }

    @Override // javax.inject.Provider
    public BaseUrl get() {
        return provideTrustApiBaseUrl$core_network_release(this.module, this.environmentProvider.get());
    }

    public static ProvideTrustApiBaseUrlFactory create(NetworkApiModule module, Provider<Environment> provider) {
        return new ProvideTrustApiBaseUrlFactory(module, provider);
    }

    public static BaseUrl provideTrustApiBaseUrl$core_network_release(NetworkApiModule instance, Environment environment) {
        // checkNotNullFromProvides throws if the module returns null, so get() never hands out a
        // null BaseUrl.
        return Preconditions.checkNotNullFromProvides(instance.provideTrustApiBaseUrl$core_network_release(environment));
    }
}
