/*
 * Dagger factory that creates the fullscreen router from coroutine scopes and the navigator map by
 * calling NavigationModule. Its output type, FullscreenRouter2, is what the fullscreen router and
 * navigator holder factories request through their providers. The bottom-sheet router factory has
 * the same shape and inputs.
 */
package com.yandex.pay.di.activity;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.yandex.pay.core.navigation.FeatureNavigator;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter2;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;
import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

/**
 * Factory class for creating an instance of FullscreenRouter2.
 */
public final class FullscreenRouterImplFactory implements Factory<FullscreenRouter2> {
    /**
     * Module instance whose provideFullscreenRouterImpl builds the router; reused for every get()
     * call.
     */
    private final NavigationModule module;
    /**
     * Supplies the CoroutineScopes passed to the module as coroutineScopes.
     */
    private final Provider<CoroutineScopes> coroutineDispatcherProvider;
    /**
     * Map from navigator class to navigator, read anew on each get().
     */
    private final Provider<Map<Class<? extends FeatureNavigator>, FeatureNavigator>> navigationMapProvider;

    public FullscreenRouterImplFactory(
            NavigationModule module,
            Provider<CoroutineScopes> coroutineDispatcherProvider,
            Provider<Map<Class<? extends FeatureNavigator>, FeatureNavigator>> navigationMapProvider
    ) {
        this.module = module;
        this.coroutineDispatcherProvider = coroutineDispatcherProvider;
        this.navigationMapProvider = navigationMapProvider;
    }

    @Override
    public FullscreenRouter2 get() {
        // Scopes are fetched before the navigation map; both go through the static method, so
        // calls from inside and outside this factory get the same null check.
        return provideFullscreenRouterImpl(
                module,
                coroutineDispatcherProvider.get(),
                navigationMapProvider.get()
        );
    }

    /**
     * Create a new instance of FullscreenRouterImplFactory.
     */
    public static FullscreenRouterImplFactory create(
            NavigationModule module,
            Provider<CoroutineScopes> coroutineDispatcherProvider,
            Provider<Map<Class<? extends FeatureNavigator>, FeatureNavigator>> navigationMapProvider
    ) {
        return new FullscreenRouterImplFactory(module, coroutineDispatcherProvider, navigationMapProvider);
    }

    /**
     * Provide the FullscreenRouter2 using the given module, coroutine scopes, and navigation map.
     */
    public static FullscreenRouter2 provideFullscreenRouterImpl(
            NavigationModule module,
            CoroutineScopes coroutineScopes,
            Map<Class<? extends FeatureNavigator>, FeatureNavigator> navigationMap
    ) {
        // A null from the module throws NullPointerException here, so consumers never receive a
        // null FullscreenRouter2.
        return checkNotNullFromProvides(module.provideFullscreenRouterImpl(coroutineScopes, navigationMap));
    }
}
