/*
 * Dagger factory that builds a SessionManager from a session component factory and a config
 * mapper, both pulled from providers when get() runs.
 */
package com.yandex.pay.data.session;

import com.yandex.pay.data.config.BoltConfigMapper;
import com.yandex.pay.di.session.SessionComponent;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionFactory implements Factory<SessionManager> {
    private final Provider<SessionComponent.Factory> componentFactoryProvider;

    private final Provider<BoltConfigMapper> configProvider;

    public SessionFactory(
            Provider<SessionComponent.Factory> componentFactoryProvider,
            Provider<BoltConfigMapper> configProvider
    ) {
        this.componentFactoryProvider = componentFactoryProvider;
        this.configProvider = configProvider;
    }

    @Override
    public SessionManager get() {
        // Each call reads both providers anew and constructs a fresh manager; this class keeps no
        // instance, so any reuse depends on how the caller scopes it.
        return newInstance(componentFactoryProvider.get(), configProvider.get());
    }

    public static SessionFactory create(
            Provider<SessionComponent.Factory> componentFactoryProvider,
            Provider<BoltConfigMapper> configProvider
    ) {
        return new SessionFactory(componentFactoryProvider, configProvider);
    }

    /**
     * Static path for callers that already hold both dependencies and need no providers.
     */
    public static SessionManager newInstance(
            SessionComponent.Factory componentFactory,
            BoltConfigMapper config
    ) {
        return new SessionManager(componentFactory, config);
    }
}
