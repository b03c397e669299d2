/*
 * Dagger factory that turns the bottom-sheet flow router into a NavigatorHolder by delegating to
 * NavigationModule. get() resolves the router from its provider, then passes it with the module to
 * the static provide method.
 */
package com.yandex.pay.di.activity;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.yandex.pay.core.navigation.NavigatorHolder;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetFlowRouter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A factory class for creating instances of {@link NavigatorHolder}
 * backed by the bottom sheet flow router.
 */
public final class BottomSheetNavigatorHolderFactory implements Factory<NavigatorHolder> {
    private final NavigationModule module;
    private final Provider<BottomSheetFlowRouter> bottomSheetRouterImplProvider;

    public BottomSheetNavigatorHolderFactory(NavigationModule module, Provider<BottomSheetFlowRouter> bottomSheetRouterImplProvider) {
        this.module = module;
        this.bottomSheetRouterImplProvider = bottomSheetRouterImplProvider;
    }

    @Override
    public NavigatorHolder get() {
        // The router provider is read on every call; whether the same router comes back is decided
        // by that provider, not here.
        return provideBottomSheetNavigatorHolder(module, bottomSheetRouterImplProvider.get());
    }

    public static BottomSheetNavigatorHolderFactory create(
            NavigationModule module,
            Provider<BottomSheetFlowRouter> bottomSheetRouterImplProvider
    ) {
        return new BottomSheetNavigatorHolderFactory(module, bottomSheetRouterImplProvider);
    }

    public static NavigatorHolder provideBottomSheetNavigatorHolder(
            NavigationModule module,
            BottomSheetFlowRouter bottomSheetFlowRouter
    ) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // injected holders are never null.
        return checkNotNullFromProvides(module.provideBottomSheetNavigatorHolder(bottomSheetFlowRouter));
    }
}
