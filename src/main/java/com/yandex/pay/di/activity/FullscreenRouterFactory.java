/*
 * Dagger factory that exposes a FullscreenRouter2 under the FullscreenRouter type via
 * NavigationModule, parallel to the bottom-sheet router factory. It shares its input type with the
 * fullscreen navigator holder factory, so both views can come from one router when the provider
 * returns the same object.
 */
package com.yandex.pay.di.activity;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter2;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory class for creating an instance of FullscreenRouter.
 */
public final class FullscreenRouterFactory implements Factory<FullscreenRouter> {
    private final NavigationModule module;
    private final Provider<FullscreenRouter2> fullscreenRouterImplProvider;

    public FullscreenRouterFactory(NavigationModule module, Provider<FullscreenRouter2> fullscreenRouterImplProvider) {
        this.module = module;
        this.fullscreenRouterImplProvider = fullscreenRouterImplProvider;
    }

    @Override
    public FullscreenRouter get() {
        // Router lookup happens per call; any scoping belongs to the provider passed in.
        return provideFullscreenRouter(module, fullscreenRouterImplProvider.get());
    }

    /**
     * Create a new instance of FullscreenRouterFactory.
     */
    public static FullscreenRouterFactory create(
            NavigationModule module,
            Provider<FullscreenRouter2> fullscreenRouterImplProvider
    ) {
        return new FullscreenRouterFactory(module, fullscreenRouterImplProvider);
    }

    /**
     * Provide the FullscreenRouter using the given module and fullscreen flow router.
     */
    public static FullscreenRouter provideFullscreenRouter(
            NavigationModule module,
            FullscreenRouter2 fullscreenFlowRouter
    ) {
        // A null from the module throws NullPointerException here.
        return checkNotNullFromProvides(module.provideFullscreenRouter(fullscreenFlowRouter));
    }
}
