/*
 * Builds a MainViewModel from eleven raw javax.inject.Provider fields plus a SavedStateHandle
 * supplied by the caller. get resolves each provider, casts the value to the constructor's
 * parameter type, inserts the handle as the second argument and hands everything to newInstance,
 * which constructs a new view model per call. create is a static alias for the constructor, and
 * MainPresenterFactoryProvider forwards its handle into get. Providers map to parameters by
 * position, not by name.
 */
package com.yandex.pay.presentation.main;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.core.contracts.AppLifecycleContract;
import com.yandex.pay.base.core.usecases.cards.CardsUpdateTrigger;
import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.di.feature.FeatureRegistry;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.NavigatorHolder;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.core.network.session.FormIdHolder;
import com.yandex.pay.data.metrica.BoltTypeHolder;

public final class MainPresenterFactory {

    /**
     * Raw Provider fields: nothing checks their output types until the casts in get, which throw
     * ClassCastException on a mismatch.
     */
    private final javax.inject.Provider componentProvider;
    /**
     * modeProvider must yield an AppMode, the launch mode that get passes to MainViewModel.
     */
    private final javax.inject.Provider modeProvider;
    /**
     * metricaProvider supplies a BoltTypeHolder, while metricaEventsProvider supplies the
     * AbstractMetricaReporter and sessionProvider a FormIdHolder.
     */
    private final javax.inject.Provider metricaProvider;
    private final javax.inject.Provider sessionProvider;
    private final javax.inject.Provider metricaEventsProvider;
    private final javax.inject.Provider contractsProvider;
    private final javax.inject.Provider featureProvider;
    /**
     * navigatorProvider yields the FullscreenRouter and routerProvider the NavigatorHolder; the
     * names cross over, so swapping them by name fails at the cast.
     */
    private final javax.inject.Provider navigatorProvider;
    private final javax.inject.Provider routerProvider;
    /**
     * authProvider yields the IAuthFacade, and cardsProvider the CardsUpdateTrigger passed last.
     */
    private final javax.inject.Provider authProvider;
    private final javax.inject.Provider cardsProvider;

    /**
     * Only stores the providers; none is called or null-checked until get runs.
     */
    public MainPresenterFactory(
            javax.inject.Provider componentProvider,
            javax.inject.Provider modeProvider,
            javax.inject.Provider metricaProvider,
            javax.inject.Provider sessionProvider,
            javax.inject.Provider metricaEventsProvider,
            javax.inject.Provider contractsProvider,
            javax.inject.Provider featureProvider,
            javax.inject.Provider navigatorProvider,
            javax.inject.Provider routerProvider,
            javax.inject.Provider authProvider,
            javax.inject.Provider cardsProvider
    ) {
        this.componentProvider = componentProvider;
        this.modeProvider = modeProvider;
        this.metricaProvider = metricaProvider;
        this.sessionProvider = sessionProvider;
        this.metricaEventsProvider = metricaEventsProvider;
        this.contractsProvider = contractsProvider;
        this.featureProvider = featureProvider;
        this.navigatorProvider = navigatorProvider;
        this.routerProvider = routerProvider;
        this.authProvider = authProvider;
        this.cardsProvider = cardsProvider;
    }

    /**
     * The handle does not come from a provider; it is passed through as given, so each view model
     * receives the caller's handle. All eleven providers are invoked again on every call, in
     * argument order.
     */
    public MainViewModel get(SavedStateHandle handle) {
        return newInstance(
                (IntentScopes) componentProvider.get(),
                handle,
                (AppMode) modeProvider.get(),
                (BoltTypeHolder) metricaProvider.get(),
                (FormIdHolder) sessionProvider.get(),
                (AbstractMetricaReporter) metricaEventsProvider.get(),
                (AppLifecycleContract) contractsProvider.get(),
                (FeatureRegistry) featureProvider.get(),
                (FullscreenRouter) navigatorProvider.get(),
                (NavigatorHolder) routerProvider.get(),
                (IAuthFacade) authProvider.get(),
                (CardsUpdateTrigger) cardsProvider.get()
        );
    }

    /**
     * Same as the constructor with no caching; each call returns a new factory.
     */
    public static MainPresenterFactory create(
            javax.inject.Provider componentProvider,
            javax.inject.Provider modeProvider,
            javax.inject.Provider metricaProvider,
            javax.inject.Provider sessionProvider,
            javax.inject.Provider metricaEventsProvider,
            javax.inject.Provider contractsProvider,
            javax.inject.Provider featureProvider,
            javax.inject.Provider navigatorProvider,
            javax.inject.Provider routerProvider,
            javax.inject.Provider authProvider,
            javax.inject.Provider cardsProvider
    ) {
        return new MainPresenterFactory(
                componentProvider,
                modeProvider,
                metricaProvider,
                sessionProvider,
                metricaEventsProvider,
                contractsProvider,
                featureProvider,
                navigatorProvider,
                routerProvider,
                authProvider,
                cardsProvider
        );
    }

    /**
     * Direct construction from resolved dependencies, bypassing the providers; the arguments reach
     * the constructor unchanged and in the same order, with the handle second.
     */
    public static MainViewModel newInstance(
            IntentScopes intentScopes,
            SavedStateHandle savedStateHandle,
            AppMode appMode,
            BoltTypeHolder boltTypeHolder,
            FormIdHolder formIdHolder,
            AbstractMetricaReporter abstractMetricaReporter,
            AppLifecycleContract appLifecycleContract,
            FeatureRegistry featureRegistry,
            FullscreenRouter fullscreenRouter,
            NavigatorHolder navigatorHolder,
            IAuthFacade authFacade,
            CardsUpdateTrigger cardsUpdateTrigger
    ) {
        return new MainViewModel(
                intentScopes,
                savedStateHandle,
                appMode,
                boltTypeHolder,
                formIdHolder,
                abstractMetricaReporter,
                appLifecycleContract,
                featureRegistry,
                fullscreenRouter,
                navigatorHolder,
                authFacade,
                cardsUpdateTrigger
        );
    }
}
