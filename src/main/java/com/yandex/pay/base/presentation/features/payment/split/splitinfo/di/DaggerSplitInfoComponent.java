/*
 * Turns two parent providers, a fullscreen router and the intent scopes, into a SplitInfoComponent
 * in two steps: factory() checks them and stores them in a Factory, and each create() call builds
 * a new component around them. At construction the component chains SplitInfoViewModel_Factory
 * into SplitInfoViewModelFactory_Impl once, and its getter returns whatever that chain provides.
 * None of these classes calls get() on the parent providers itself.
 */
package com.yandex.pay.base.presentation.features.payment.split.splitinfo.di;

import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModelFactory_Impl;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel_Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds SplitInfoComponent, written in the style of a generated Dagger component (no annotation processor
 * here). The parent (the activity component) hands over its own bindings as providers; each view model factory is wired here.
 */
public final class DaggerSplitInfoComponent {

    private DaggerSplitInfoComponent() {
    }

    public static SplitInfoComponent.SplitInfoDependencies factory(Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider,
            Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider) {
        // A null provider throws NullPointerException here, before any component exists.
        Preconditions.checkNotNull(routerProvider);
        Preconditions.checkNotNull(storeConfigProvider);
        return new Factory(routerProvider, storeConfigProvider);
    }

    private static final class Factory implements SplitInfoComponent.SplitInfoDependencies {
        private final Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider;

        private final Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider;

        private Factory(Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider, Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider) {
            this.routerProvider = routerProvider;
            this.storeConfigProvider = storeConfigProvider;
        }

        @Override
        public SplitInfoComponent create() {
            // Each call makes a separate component and provider chain; nothing is cached in this
            // class.
            return new SplitInfoComponentImpl(routerProvider, storeConfigProvider);
        }
    }

    private static final class SplitInfoComponentImpl implements SplitInfoComponent {
        /**
         * Raw type, assigned only in initialize, so the getter's cast depends on that single
         * assignment yielding a SplitInfoViewModel.Factory.
         */
        private Provider splitInfoViewModelFactoryProvider;

        private SplitInfoComponentImpl(Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider, Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider) {
            initialize(routerProvider, storeConfigProvider);
        }

        private void initialize(final Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider, final Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider) {
            // The two providers follow the parameter order of SplitInfoViewModel_Factory.create;
            // since their types differ, swapping them would not compile.
            this.splitInfoViewModelFactoryProvider = SplitInfoViewModelFactory_Impl.create(SplitInfoViewModel_Factory.create(routerProvider, storeConfigProvider));
        }

        @Override
        public SplitInfoViewModel.Factory getSplitInfoViewModelFactory() {
            return (SplitInfoViewModel.Factory) splitInfoViewModelFactoryProvider.get();
        }
    }
}
