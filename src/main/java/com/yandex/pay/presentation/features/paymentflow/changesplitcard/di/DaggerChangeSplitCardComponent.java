/*
 * Wires the change-split-card screens from six providers that the caller supplies. factory()
 * null-checks them and returns a Factory whose create() builds a new ChangeSplitCardComponentImpl.
 * That constructor composes three providers once per component: the store factory, the graph view
 * model factory and the 3-DS card binding factory. Each getter only calls get() on its provider,
 * so what a getter returns is decided by those composed providers, not by any state kept here.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.di;

import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase;
import com.yandex.pay.core.di.feature.FeatureRegistry;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardSheetViewModelCreator;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardSheetViewModelFactoryProvider;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardStore;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardViewModel;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardViewModelCreator;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardViewModelFactoryProvider;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds.BindCard3dsFactoryProvider;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds.BindCard3dsViewModel;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds.BindCard3dsViewModelProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds ChangeSplitCardComponent, written in the style of a generated Dagger component (no annotation processor
 * here). The parent (the activity component) hands over its own bindings as providers; each view model factory is wired here.
 */
public final class DaggerChangeSplitCardComponent {

    private DaggerChangeSplitCardComponent() {
    }

    public static ChangeSplitCardComponent.Factory factory(Provider<IntentScopes> storeConfigProvider,
            Provider<FeatureRegistry> featureRegistryProvider, Provider<BottomSheetRouter> routerProvider,
            Provider<GetDefaultCardUseCase> getDefaultCardUseCaseProvider, Provider<AbstractMetricaReporter> metricaProvider,
            Provider<WebViewFacadeProvider> webViewFacadeProvider) {
        // Preconditions.checkNotNull throws NullPointerException on a null provider, so a missing
        // binding fails when the factory is made rather than later inside create(). It checks the
        // providers, not the values they would give.
        Preconditions.checkNotNull(storeConfigProvider);
        Preconditions.checkNotNull(featureRegistryProvider);
        Preconditions.checkNotNull(routerProvider);
        Preconditions.checkNotNull(getDefaultCardUseCaseProvider);
        Preconditions.checkNotNull(metricaProvider);
        Preconditions.checkNotNull(webViewFacadeProvider);
        // The Factory is a lambda that captures the six providers. Each create() call builds a
        // separate component with its own composed providers, so two components share nothing
        // built here.
        return () -> new ChangeSplitCardComponentImpl(storeConfigProvider, featureRegistryProvider, routerProvider,
                getDefaultCardUseCaseProvider, metricaProvider, webViewFacadeProvider);
    }

    private static final class ChangeSplitCardComponentImpl implements ChangeSplitCardComponent {
        private final Provider<ChangeSplitCardStore.Factory> storeFactoryProvider;

        private final Provider<ChangeSplitCardViewModel.Factory> graphViewModelFactoryProvider;

        private final Provider<BindCard3dsFactoryProvider> bindCard3dsFactoryProvider;

        private ChangeSplitCardComponentImpl(Provider<IntentScopes> storeConfigProvider,
                Provider<FeatureRegistry> featureRegistryProvider, Provider<BottomSheetRouter> routerProvider,
                Provider<GetDefaultCardUseCase> getDefaultCardUseCaseProvider, Provider<AbstractMetricaReporter> metricaProvider,
                Provider<WebViewFacadeProvider> webViewFacadeProvider) {
            // The store factory is the only one that gets the default-card use case. The sheet
            // creator takes store config, registry, router, that use case and the reporter, in
            // this order.
            this.storeFactoryProvider = ChangeSplitCardSheetViewModelFactoryProvider.create(ChangeSplitCardSheetViewModelCreator.create(
                    storeConfigProvider, featureRegistryProvider, routerProvider, getDefaultCardUseCaseProvider, metricaProvider));
            // The graph view model gets no store config, only registry, router and reporter.
            this.graphViewModelFactoryProvider = ChangeSplitCardViewModelFactoryProvider.create(ChangeSplitCardViewModelCreator.create(
                    featureRegistryProvider, routerProvider, metricaProvider));
            // Only the 3-DS card binding uses the web view facade provider, together with store
            // config and router.
            this.bindCard3dsFactoryProvider = BindCard3dsFactoryProvider.create(BindCard3dsViewModelProvider.create(
                    storeConfigProvider, webViewFacadeProvider, routerProvider));
        }

        @Override
        public BindCard3dsViewModel.BindCard3dsViewModelFactory getBindCard3dsViewModelFactory() {
            return bindCard3dsFactoryProvider.get();
        }

        /**
         * Despite its name, this getter returns the store's factory, the one composed from the
         * sheet creator.
         */
        @Override
        public ChangeSplitCardStore.Factory getChangeSplitCardViewModelFactory() {
            return storeFactoryProvider.get();
        }

        @Override
        public ChangeSplitCardViewModel.Factory getChangeSplitCardViewModelGraphFactory() {
            return graphViewModelFactoryProvider.get();
        }
    }
}
