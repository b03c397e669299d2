/*
 * Dagger factory that builds the bottom-sheet flow router from coroutine scopes and the map of
 * feature navigators. Its output type is the one the bottom-sheet router and navigator holder
 * factories request through their providers.
 */
package com.yandex.pay.di.activity;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.yandex.pay.core.navigation.FeatureNavigator;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetFlowRouter;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;
import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

/**
 * A factory class for creating instances of {@link BottomSheetFlowRouter}.
 */
public final class BottomSheetRouterImplFactory implements Factory<BottomSheetFlowRouter> {
    private final NavigationModule module;
    /**
     * Supplies the CoroutineScopes handed to the module as scopes.
     */
    private final Provider<CoroutineScopes> coroutineDispatcherProvider;
    /**
     * Navigators keyed by their class, the same shape ActivityComponent.navigation() exposes.
     */
    private final Provider<Map<Class<? extends FeatureNavigator>, FeatureNavigator>> navigationMapProvider;

    public BottomSheetRouterImplFactory(
            NavigationModule module,
            Provider<CoroutineScopes> coroutineDispatcherProvider,
            Provider<Map<Class<? extends FeatureNavigator>, FeatureNavigator>> navigationMapProvider
    ) {
        this.module = module;
        this.coroutineDispatcherProvider = coroutineDispatcherProvider;
        this.navigationMapProvider = navigationMapProvider;
    }

    @Override
    public BottomSheetFlowRouter get() {
        // Both providers are read on each call, scopes before the map, and the module receives
        // them unchanged.
        return provideBottomSheetRouterImpl(
                module,
                coroutineDispatcherProvider.get(),
                navigationMapProvider.get()
        );
    }

    public static BottomSheetRouterImplFactory create(
            NavigationModule module,
            Provider<CoroutineScopes> coroutineDispatcherProvider,
            Provider<Map<Class<? extends FeatureNavigator>, FeatureNavigator>> navigationMapProvider
    ) {
        return new BottomSheetRouterImplFactory(module, coroutineDispatcherProvider, navigationMapProvider);
    }

    public static BottomSheetFlowRouter provideBottomSheetRouterImpl(
            NavigationModule module,
            CoroutineScopes scopes,
            Map<Class<? extends FeatureNavigator>, FeatureNavigator> navigationMap
    ) {
        // NullPointerException is thrown here if the module yields null.
        return checkNotNullFromProvides(module.provideBottomSheetRouterImpl(scopes, navigationMap));
    }
}
