/*
 * Dagger factory that exposes a bottom-sheet flow router through the BottomSheetRouter type by
 * handing it to NavigationModule. It takes the same provider type as the navigator holder factory,
 * so both can wrap one router when that provider returns the same object.
 */
package com.yandex.pay.di.activity;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.yandex.pay.core.navigation.bottomsheet.BottomSheetFlowRouter;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A factory class for creating instances of {@link BottomSheetRouter}
 * backed by the bottom sheet flow router.
 */
public final class BottomSheetRouterFactory implements Factory<BottomSheetRouter> {
    private final NavigationModule module;
    private final Provider<BottomSheetFlowRouter> bottomSheetRouterImplProvider;

    public BottomSheetRouterFactory(NavigationModule module, Provider<BottomSheetFlowRouter> bottomSheetRouterImplProvider) {
        this.module = module;
        this.bottomSheetRouterImplProvider = bottomSheetRouterImplProvider;
    }

    @Override
    public BottomSheetRouter get() {
        // Resolves the router first, then calls the static provide method, which code already
        // holding a router can also call directly.
        return provideBottomSheetRouter(module, bottomSheetRouterImplProvider.get());
    }

    public static BottomSheetRouterFactory create(
            NavigationModule module,
            Provider<BottomSheetFlowRouter> bottomSheetRouterImplProvider
    ) {
        return new BottomSheetRouterFactory(module, bottomSheetRouterImplProvider);
    }

    public static BottomSheetRouter provideBottomSheetRouter(
            NavigationModule module,
            BottomSheetFlowRouter bottomSheetFlowRouter
    ) {
        // A null module result throws NullPointerException instead of reaching consumers.
        return checkNotNullFromProvides(module.provideBottomSheetRouter(bottomSheetFlowRouter));
    }
}
