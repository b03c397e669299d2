/*
 * Assembles the cart screen's graph from five providers supplied by an enclosing graph. factory
 * null-checks them and stores them in a Factory. Each create call builds a CartComponentImpl that
 * first builds a cart use case provider from the dispatchers and the cart repository. It then
 * feeds that provider, the router, the store config and the metrica reporter into the view model
 * provider, wrapped as the view model factory. The view model side never receives the repository
 * or the dispatchers directly, only the use case built over them.
 */
package com.yandex.pay.base.presentation.features.cart.impl.di;

import com.yandex.pay.base.presentation.features.cart.impl.cases.CartUseCaseFactory;
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel;
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModelFactoryImpl;
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModelProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds CartComponent, written in the style of a generated Dagger component (no annotation processor
 * here). The cart use case is built here over the parent's cart repository.
 */
public final class DaggerCartComponent {

    private DaggerCartComponent() {
    }

    /**
     * The parameter order puts the router before the store config, the reverse of
     * DaggerCardListComponent.factory, so callers must follow this signature. No two parameters
     * share a type, so a swapped pair does not compile.
     */
    public static CartComponent.Factory factory(Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider,
            Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider,
            Provider<com.yandex.pay.core.utils.coroutines.CoroutineDispatchers> coroutineDispatchersProvider,
            Provider<com.yandex.pay.base.presentation.features.cart.api.repository.CartRepository> cartRepositoryProvider,
            Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider) {
        // Each check throws NullPointerException on null, so an absent parent binding fails at
        // this call and not later inside the screen.
        Preconditions.checkNotNull(routerProvider);
        Preconditions.checkNotNull(storeConfigProvider);
        Preconditions.checkNotNull(coroutineDispatchersProvider);
        Preconditions.checkNotNull(cartRepositoryProvider);
        Preconditions.checkNotNull(metricaReporterProvider);
        return new Factory(routerProvider, storeConfigProvider, coroutineDispatchersProvider, cartRepositoryProvider, metricaReporterProvider);
    }

    /**
     * Keeps the checked providers so that create can be called repeatedly with the same inputs;
     * the Factory itself never resolves them.
     */
    private static final class Factory implements CartComponent.Factory {
        private final Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider;

        private final Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider;

        private final Provider<com.yandex.pay.core.utils.coroutines.CoroutineDispatchers> coroutineDispatchersProvider;

        private final Provider<com.yandex.pay.base.presentation.features.cart.api.repository.CartRepository> cartRepositoryProvider;

        private final Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider;

        private Factory(Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider, Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, Provider<com.yandex.pay.core.utils.coroutines.CoroutineDispatchers> coroutineDispatchersProvider, Provider<com.yandex.pay.base.presentation.features.cart.api.repository.CartRepository> cartRepositoryProvider, Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider) {
            this.routerProvider = routerProvider;
            this.storeConfigProvider = storeConfigProvider;
            this.coroutineDispatchersProvider = coroutineDispatchersProvider;
            this.cartRepositoryProvider = cartRepositoryProvider;
            this.metricaReporterProvider = metricaReporterProvider;
        }

        @Override
        public CartComponent create() {
            // Each call returns a new component, and with it a new use case provider and a new
            // view model factory provider. The five parent providers are shared across all of
            // them.
            return new CartComponentImpl(routerProvider, storeConfigProvider, coroutineDispatchersProvider, cartRepositoryProvider, metricaReporterProvider);
        }
    }

    private static final class CartComponentImpl implements CartComponent {
        /**
         * Built from the dispatchers and the repository only. It is passed on to the view model
         * provider, and no getter exposes it.
         */
        private Provider cartStateUseCaseProvider;

        /**
         * Raw Provider, assigned once in initialize and cast by getCartViewModelFactory.
         */
        private Provider cartViewModelFactoryProvider;

        private CartComponentImpl(Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider, Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, Provider<com.yandex.pay.core.utils.coroutines.CoroutineDispatchers> coroutineDispatchersProvider, Provider<com.yandex.pay.base.presentation.features.cart.api.repository.CartRepository> cartRepositoryProvider, Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider) {
            initialize(routerProvider, storeConfigProvider, coroutineDispatchersProvider, cartRepositoryProvider, metricaReporterProvider);
        }

        private void initialize(final Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider, final Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, final Provider<com.yandex.pay.core.utils.coroutines.CoroutineDispatchers> coroutineDispatchersProvider, final Provider<com.yandex.pay.base.presentation.features.cart.api.repository.CartRepository> cartRepositoryProvider, final Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider) {
            // Must run before the next line, which reads cartStateUseCaseProvider. If the two were
            // swapped, the view model provider would receive null, because this field has no other
            // assignment.
            this.cartStateUseCaseProvider = CartUseCaseFactory.create(coroutineDispatchersProvider, cartRepositoryProvider);
            // Wires the router, the store config, the use case provider just built and the metrica
            // reporter into CartViewModelProvider, then wraps that with CartViewModelFactoryImpl.
            this.cartViewModelFactoryProvider = CartViewModelFactoryImpl.create(CartViewModelProvider.create(routerProvider, storeConfigProvider, cartStateUseCaseProvider, metricaReporterProvider));
        }

        @Override
        public CartViewModel.Factory getCartViewModelFactory() {
            // Cast from the raw provider; a provider of another type would fail here with
            // ClassCastException.
            return (CartViewModel.Factory) cartViewModelFactoryProvider.get();
        }
    }
}
