/*
 * Assembles the external link screen's graph from three providers: store config, fullscreen router
 * and web view facade provider. factory null-checks them and wraps them in a Factory. Each create
 * builds an ExternalLinkComponentImpl that passes all three to ExternalLinkViewModelFactory.create
 * and wraps that with ExternalLinkViewModelFactoryImpl.create. getViewModelFactory casts and
 * returns the wrapped provider's value.
 */
package com.yandex.pay.base.presentation.features.externallink.di;

import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel;
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModelFactory;
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModelFactoryImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds ExternalLinkComponent, written in the style of a generated Dagger component (no annotation processor
 * here). The parent (the activity component) hands over its own bindings as providers; each view model factory is wired here.
 */
public final class DaggerExternalLinkComponent {

    private DaggerExternalLinkComponent() {
    }

    public static ExternalLinkComponent.ExternalLinkDependencies factory(Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider,
            Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider,
            Provider<com.yandex.pay.feature.webview.api.WebViewFacadeProvider> webViewFacadeProvider) {
        // Throws NullPointerException on any null provider, raised here so the failure points at
        // the code wiring the graph.
        Preconditions.checkNotNull(storeConfigProvider);
        Preconditions.checkNotNull(routerProvider);
        Preconditions.checkNotNull(webViewFacadeProvider);
        return new Factory(storeConfigProvider, routerProvider, webViewFacadeProvider);
    }

    /**
     * Stores the checked providers. Since the component class is private, this is the only way to
     * get a component from outside this class.
     */
    private static final class Factory implements ExternalLinkComponent.ExternalLinkDependencies {
        private final Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider;

        private final Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider;

        private final Provider<com.yandex.pay.feature.webview.api.WebViewFacadeProvider> webViewFacadeProvider;

        private Factory(Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider, Provider<com.yandex.pay.feature.webview.api.WebViewFacadeProvider> webViewFacadeProvider) {
            this.storeConfigProvider = storeConfigProvider;
            this.routerProvider = routerProvider;
            this.webViewFacadeProvider = webViewFacadeProvider;
        }

        @Override
        public ExternalLinkComponent create() {
            // Builds one new component per call over the same three providers.
            return new ExternalLinkComponentImpl(storeConfigProvider, routerProvider, webViewFacadeProvider);
        }
    }

    private static final class ExternalLinkComponentImpl implements ExternalLinkComponent {
        /**
         * Raw Provider, assigned once in initialize; getViewModelFactory casts its value.
         */
        private Provider viewModelFactoryProvider;

        private ExternalLinkComponentImpl(Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider, Provider<com.yandex.pay.feature.webview.api.WebViewFacadeProvider> webViewFacadeProvider) {
            initialize(storeConfigProvider, routerProvider, webViewFacadeProvider);
        }

        private void initialize(final Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, final Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider, final Provider<com.yandex.pay.feature.webview.api.WebViewFacadeProvider> webViewFacadeProvider) {
            // The three providers keep the order of factory's parameters when passed to the inner
            // create. Only the outer wrapper is stored.
            this.viewModelFactoryProvider = ExternalLinkViewModelFactoryImpl.create(ExternalLinkViewModelFactory.create(storeConfigProvider, routerProvider, webViewFacadeProvider));
        }

        @Override
        public ExternalLinkViewModel.Factory getViewModelFactory() {
            // Throws ClassCastException here if the provider yields a value of another type.
            return (ExternalLinkViewModel.Factory) viewModelFactoryProvider.get();
        }
    }
}
