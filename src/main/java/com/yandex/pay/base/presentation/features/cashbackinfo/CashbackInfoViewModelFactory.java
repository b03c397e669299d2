/*
 * Builds a CashbackViewModel from four injected dependencies plus a SavedStateHandle passed in on
 * each call. The constructor only stores the providers. get() pulls a value from each provider and
 * hands them, with the handle, to newInstance() in constructor order. Because the providers are
 * raw, get() casts every result, and a provider that yields the wrong type throws
 * ClassCastException there. Callers that already hold the dependencies can call newInstance()
 * directly and skip the providers.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.core.usecases.cashback.CashbackListProvider;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;

import javax.inject.Provider;

public final class CashbackInfoViewModelFactory {
    /**
     * These fields are raw Provider types, so the expected type of each value is fixed only by its
     * cast in get().
     */
    private final Provider mviProvider;

    private final Provider navigatorProvider;

    private final Provider cashbackUseCaseProvider;

    private final Provider metricaProvider;

    public CashbackInfoViewModelFactory(final Provider mviProvider,
                                        final Provider navigatorProvider,
                                        final Provider cashbackUseCaseProvider,
                                        final Provider metricaProvider) {
        super();
        this.mviProvider = mviProvider;
        this.navigatorProvider = navigatorProvider;
        this.cashbackUseCaseProvider = cashbackUseCaseProvider;
        this.metricaProvider = metricaProvider;
    }

    /**
     * Static counterpart of the constructor; it stores the four providers and does no other work.
     */
    public static CashbackInfoViewModelFactory create(final Provider mviProvider,
                                                      final Provider navigatorProvider,
                                                      final Provider cashbackUseCaseProvider,
                                                      final Provider metricaProvider) {
        return new CashbackInfoViewModelFactory(mviProvider, navigatorProvider, cashbackUseCaseProvider, metricaProvider);
    }

    public static CashbackViewModel newInstance(final IntentScopes mvi,
                                                final SavedStateHandle savedStateHandle,
                                                final FullscreenRouter navigator,
                                                final CashbackListProvider cashbackUseCase,
                                                final AbstractMetricaReporter metrica) {
        return new CashbackViewModel(mvi, savedStateHandle, navigator, cashbackUseCase, metrica);
    }

    /**
     * The providers are queried on every call, so whether view models share a dependency depends
     * on how that provider is scoped. The handle is passed through unchanged.
     */
    public CashbackViewModel get(final SavedStateHandle savedStateHandle) {
        return newInstance((IntentScopes) mviProvider.get(), savedStateHandle, (FullscreenRouter) navigatorProvider.get(), (CashbackListProvider) cashbackUseCaseProvider.get(), (AbstractMetricaReporter) metricaProvider.get());
    }
}
