/*
 * Assembles the split error screen's graph from just the store config and the fullscreen router.
 * factory null-checks both and keeps them in a Factory. Each create builds a
 * SplitErrorComponentImpl whose only binding is the error view model factory. That factory is made
 * by SplitErrorViewModelFactory.create and wrapped by SplitErrorViewModelFactoryImpl.create.
 */
package com.yandex.pay.base.presentation.features.error.split.di;

import com.yandex.pay.base.presentation.features.error.split.ErrorViewModel;
import com.yandex.pay.base.presentation.features.error.split.SplitErrorViewModelFactory;
import com.yandex.pay.base.presentation.features.error.split.SplitErrorViewModelFactoryImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds SplitErrorComponent, written in the style of a generated Dagger component (no annotation processor
 * here). The parent (the activity component) hands over its own bindings as providers; each view model factory is wired here.
 */
public final class DaggerSplitErrorComponent {

    private DaggerSplitErrorComponent() {
    }

    public static SplitErrorComponent.SplitErrorDependencies factory(Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider,
            Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider) {
        // Either null provider makes checkNotNull throw NullPointerException before any Factory
        // exists.
        Preconditions.checkNotNull(storeConfigProvider);
        Preconditions.checkNotNull(routerProvider);
        return new Factory(storeConfigProvider, routerProvider);
    }

    /**
     * Returned to callers as SplitErrorDependencies; it holds the two checked providers for every
     * later create.
     */
    private static final class Factory implements SplitErrorComponent.SplitErrorDependencies {
        private final Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider;

        private final Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider;

        private Factory(Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider) {
            this.storeConfigProvider = storeConfigProvider;
            this.routerProvider = routerProvider;
        }

        @Override
        public SplitErrorComponent create() {
            // Each call yields a fresh component, and the two providers are shared between them.
            return new SplitErrorComponentImpl(storeConfigProvider, routerProvider);
        }
    }

    private static final class SplitErrorComponentImpl implements SplitErrorComponent {
        private Provider errorViewModelFactoryProvider;

        private SplitErrorComponentImpl(Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider) {
            initialize(storeConfigProvider, routerProvider);
        }

        private void initialize(final Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, final Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider) {
            // Both providers go to the inner create, store config first and router second. Only
            // the wrapping provider is kept.
            this.errorViewModelFactoryProvider = SplitErrorViewModelFactoryImpl.create(SplitErrorViewModelFactory.create(storeConfigProvider, routerProvider));
        }

        @Override
        public ErrorViewModel.Factory getErrorViewModelFactory() {
            // The cast from the raw field is checked only when this getter runs; a wrong type
            // fails with ClassCastException.
            return (ErrorViewModel.Factory) errorViewModelFactoryProvider.get();
        }
    }
}
