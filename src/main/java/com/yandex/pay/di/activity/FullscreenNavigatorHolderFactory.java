/*
 * Dagger factory that wraps the fullscreen router, typed as FullscreenRouter2, into a
 * NavigatorHolder through NavigationModule; it mirrors the bottom-sheet holder factory with a
 * different router type.
 */
package com.yandex.pay.di.activity;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.yandex.pay.core.navigation.NavigatorHolder;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter2;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory class to create the fullscreen {@link NavigatorHolder}.
 */
public final class FullscreenNavigatorHolderFactory implements Factory<NavigatorHolder> {
    private final NavigationModule module;
    /**
     * Held as a provider so the router is resolved only when get() runs, not when this factory is
     * built.
     */
    private final Provider<FullscreenRouter2> fullscreenRouterImplProvider;

    public FullscreenNavigatorHolderFactory(NavigationModule module, Provider<FullscreenRouter2> fullscreenRouterImplProvider) {
        this.module = module;
        this.fullscreenRouterImplProvider = fullscreenRouterImplProvider;
    }

    @Override
    public NavigatorHolder get() {
        // Each call fetches the router and delegates to the static provide method; no result is
        // cached here.
        return provideFullscreenNavigatorHolder(module, fullscreenRouterImplProvider.get());
    }

    /**
     * Create a new instance of FullscreenNavigatorHolderFactory.
     */
    public static FullscreenNavigatorHolderFactory create(
            NavigationModule module,
            Provider<FullscreenRouter2> fullscreenRouterImplProvider
    ) {
        return new FullscreenNavigatorHolderFactory(module, fullscreenRouterImplProvider);
    }

    /**
     * Provide the fullscreen NavigatorHolder using the given module and fullscreen flow router.
     */
    public static NavigatorHolder provideFullscreenNavigatorHolder(
            NavigationModule module,
            FullscreenRouter2 fullscreenFlowRouter
    ) {
        // Null from the module ends in NullPointerException rather than a null holder.
        return checkNotNullFromProvides(module.provideFullscreenNavigatorHolder(fullscreenFlowRouter));
    }
}
