/*
 * Assembles the cashback info screen's graph from four providers supplied by an enclosing graph.
 * factory null-checks them and returns them inside a Factory. Every create builds a
 * CashbackInfoComponentImpl that passes all four providers to CashbackInfoViewModelFactory.create
 * and wraps the result with CashbackInfoViewModelFactoryImpl.create. The getter hands out that
 * wrapped provider's value as the view model factory.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.di;

import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackInfoViewModelFactory;
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackInfoViewModelFactoryImpl;
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds CashbackInfoComponent, written in the style of a generated Dagger component (no annotation processor
 * here). The parent (the activity component) hands over its own bindings as providers; each view model factory is wired here.
 */
public final class DaggerCashbackInfoComponent {

    private DaggerCashbackInfoComponent() {
    }

    /**
     * Returns the Factory as CashbackInfoComponent.CashbackInfoDependencies, the type that
     * declares create for this component. Callers hold that type, not one named Factory.
     */
    public static CashbackInfoComponent.CashbackInfoDependencies factory(Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider,
            Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider,
            Provider<com.yandex.pay.base.core.usecases.cashback.CashbackListProvider> cashbackListProvider,
            Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider) {
        // Throws NullPointerException on a null provider, so a missing binding shows up here
        // rather than when the screen opens.
        Preconditions.checkNotNull(storeConfigProvider);
        Preconditions.checkNotNull(routerProvider);
        Preconditions.checkNotNull(cashbackListProvider);
        Preconditions.checkNotNull(metricaReporterProvider);
        return new Factory(storeConfigProvider, routerProvider, cashbackListProvider, metricaReporterProvider);
    }

    /**
     * Despite its name, it implements CashbackInfoDependencies. It only stores the providers and
     * builds components from them.
     */
    private static final class Factory implements CashbackInfoComponent.CashbackInfoDependencies {
        private final Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider;

        private final Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider;

        private final Provider<com.yandex.pay.base.core.usecases.cashback.CashbackListProvider> cashbackListProvider;

        private final Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider;

        private Factory(Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider, Provider<com.yandex.pay.base.core.usecases.cashback.CashbackListProvider> cashbackListProvider, Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider) {
            this.storeConfigProvider = storeConfigProvider;
            this.routerProvider = routerProvider;
            this.cashbackListProvider = cashbackListProvider;
            this.metricaReporterProvider = metricaReporterProvider;
        }

        @Override
        public CashbackInfoComponent create() {
            // Builds a new component on each call, every one over the same four providers.
            return new CashbackInfoComponentImpl(storeConfigProvider, routerProvider, cashbackListProvider, metricaReporterProvider);
        }
    }

    private static final class CashbackInfoComponentImpl implements CashbackInfoComponent {
        /**
         * Raw Provider, written once in initialize and cast by the getter.
         */
        private Provider cashbackViewModelFactoryProvider;

        private CashbackInfoComponentImpl(Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider, Provider<com.yandex.pay.base.core.usecases.cashback.CashbackListProvider> cashbackListProvider, Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider) {
            initialize(storeConfigProvider, routerProvider, cashbackListProvider, metricaReporterProvider);
        }

        private void initialize(final Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, final Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider, final Provider<com.yandex.pay.base.core.usecases.cashback.CashbackListProvider> cashbackListProvider, final Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider) {
            // CashbackInfoViewModelFactory.create builds the inner provider and
            // CashbackInfoViewModelFactoryImpl.create wraps it. The stored value is the wrapper,
            // and the inner provider is reachable only through it.
            this.cashbackViewModelFactoryProvider = CashbackInfoViewModelFactoryImpl.create(CashbackInfoViewModelFactory.create(storeConfigProvider, routerProvider, cashbackListProvider, metricaReporterProvider));
        }

        @Override
        public CashbackViewModel.Factory getCashbackViewModelFactory() {
            // The unchecked cast fails with ClassCastException here if the wrapped provider yields
            // another type.
            return (CashbackViewModel.Factory) cashbackViewModelFactoryProvider.get();
        }
    }
}
