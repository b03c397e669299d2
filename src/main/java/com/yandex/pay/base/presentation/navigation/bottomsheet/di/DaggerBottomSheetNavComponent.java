/*
 * Builds a BottomSheetNavComponent whose getter returns a BottomSheetNavViewModel.Factory. Five
 * parent providers feed it: the bottom-sheet router, intent scopes, a navigator holder, a map of
 * feature navigators keyed by their class and a set of feature nav graph providers. factory()
 * checks and stores them, and create() hands them to a new component. That component links
 * BottomSheetNavViewModel_Factory to BottomSheetNavViewModelFactory_Impl once during construction,
 * and the getter reads from that link.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet.di;

import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavViewModel;
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavViewModelFactory_Impl;
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavViewModel_Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds BottomSheetNavComponent, written in the style of a generated Dagger component (no annotation processor
 * here). The parent (the activity component) hands over its own bindings as providers; each view model factory is wired here.
 */
public final class DaggerBottomSheetNavComponent {

    private DaggerBottomSheetNavComponent() {
    }

    public static BottomSheetNavComponent.BottomSheetNavDependencies factory(Provider<com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter> bottomSheetRouterProvider,
            Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider,
            Provider<com.yandex.pay.core.navigation.NavigatorHolder> navigatorHolderProvider,
            Provider<java.util.Map<Class<? extends com.yandex.pay.core.navigation.FeatureNavigator>, com.yandex.pay.core.navigation.FeatureNavigator>> navigationProvider,
            Provider<java.util.Set<com.yandex.pay.core.di.feature.FeatureNavGraphProvider>> featuresNavigationProvider) {
        // A null provider throws NullPointerException at once, and the later checks are skipped,
        // so only the first missing binding shows.
        Preconditions.checkNotNull(bottomSheetRouterProvider);
        Preconditions.checkNotNull(storeConfigProvider);
        Preconditions.checkNotNull(navigatorHolderProvider);
        Preconditions.checkNotNull(navigationProvider);
        Preconditions.checkNotNull(featuresNavigationProvider);
        // No provider is resolved here, so this class never reads the navigator map or the nav
        // graph set.
        return new Factory(bottomSheetRouterProvider, storeConfigProvider, navigatorHolderProvider, navigationProvider, featuresNavigationProvider);
    }

    private static final class Factory implements BottomSheetNavComponent.BottomSheetNavDependencies {
        private final Provider<com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter> bottomSheetRouterProvider;

        private final Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider;

        private final Provider<com.yandex.pay.core.navigation.NavigatorHolder> navigatorHolderProvider;

        /**
         * Keyed by navigator class, so the map holds at most one FeatureNavigator per class. The
         * provider is passed on without being opened.
         */
        private final Provider<java.util.Map<Class<? extends com.yandex.pay.core.navigation.FeatureNavigator>, com.yandex.pay.core.navigation.FeatureNavigator>> navigationProvider;

        /**
         * Being a Set, it holds equal nav graph providers only once, and its iteration order is
         * whatever the Set gives.
         */
        private final Provider<java.util.Set<com.yandex.pay.core.di.feature.FeatureNavGraphProvider>> featuresNavigationProvider;

        private Factory(Provider<com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter> bottomSheetRouterProvider, Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, Provider<com.yandex.pay.core.navigation.NavigatorHolder> navigatorHolderProvider, Provider<java.util.Map<Class<? extends com.yandex.pay.core.navigation.FeatureNavigator>, com.yandex.pay.core.navigation.FeatureNavigator>> navigationProvider, Provider<java.util.Set<com.yandex.pay.core.di.feature.FeatureNavGraphProvider>> featuresNavigationProvider) {
            this.bottomSheetRouterProvider = bottomSheetRouterProvider;
            this.storeConfigProvider = storeConfigProvider;
            this.navigatorHolderProvider = navigatorHolderProvider;
            this.navigationProvider = navigationProvider;
            this.featuresNavigationProvider = featuresNavigationProvider;
        }

        @Override
        public BottomSheetNavComponent create() {
            // Each call returns a new component with its own view model factory chain.
            return new BottomSheetNavComponentImpl(bottomSheetRouterProvider, storeConfigProvider, navigatorHolderProvider, navigationProvider, featuresNavigationProvider);
        }
    }

    private static final class BottomSheetNavComponentImpl implements BottomSheetNavComponent {
        /**
         * Raw type, written only by initialize. The getter's cast to
         * BottomSheetNavViewModel.Factory needs the stored provider to yield that type.
         */
        private Provider bottomSheetNavViewModelFactoryProvider;

        private BottomSheetNavComponentImpl(Provider<com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter> bottomSheetRouterProvider, Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, Provider<com.yandex.pay.core.navigation.NavigatorHolder> navigatorHolderProvider, Provider<java.util.Map<Class<? extends com.yandex.pay.core.navigation.FeatureNavigator>, com.yandex.pay.core.navigation.FeatureNavigator>> navigationProvider, Provider<java.util.Set<com.yandex.pay.core.di.feature.FeatureNavGraphProvider>> featuresNavigationProvider) {
            // Runs before the constructor returns, so the field is never null when the getter is
            // used.
            initialize(bottomSheetRouterProvider, storeConfigProvider, navigatorHolderProvider, navigationProvider, featuresNavigationProvider);
        }

        private void initialize(final Provider<com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter> bottomSheetRouterProvider, final Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, final Provider<com.yandex.pay.core.navigation.NavigatorHolder> navigatorHolderProvider, final Provider<java.util.Map<Class<? extends com.yandex.pay.core.navigation.FeatureNavigator>, com.yandex.pay.core.navigation.FeatureNavigator>> navigationProvider, final Provider<java.util.Set<com.yandex.pay.core.di.feature.FeatureNavGraphProvider>> featuresNavigationProvider) {
            // Arguments follow the parameter order of BottomSheetNavViewModel_Factory.create. The
            // five types all differ, so a swap fails to compile.
            this.bottomSheetNavViewModelFactoryProvider = BottomSheetNavViewModelFactory_Impl.create(BottomSheetNavViewModel_Factory.create(bottomSheetRouterProvider, storeConfigProvider, navigatorHolderProvider, navigationProvider, featuresNavigationProvider));
        }

        @Override
        public BottomSheetNavViewModel.Factory getBottomSheetNavViewModelFactory() {
            // Each call does one get() on the chain built in initialize and casts the result. The
            // parent providers are not touched directly here.
            return (BottomSheetNavViewModel.Factory) bottomSheetNavViewModelFactoryProvider.get();
        }
    }
}
