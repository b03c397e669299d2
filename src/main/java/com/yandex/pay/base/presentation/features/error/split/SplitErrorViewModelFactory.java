/*
 * Two raw providers are stored at construction and read only in get(), which passes their cast
 * values to newInstance(), and newInstance() calls the view model constructor. create() is a
 * static alias for the constructor.
 */
package com.yandex.pay.base.presentation.features.error.split;

import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;

import javax.inject.Provider;

/**
 * Builds ErrorViewModel from injected providers only. Unlike the SavedStateHandle factories,
 * it takes no per-call arguments.
 */
public final class SplitErrorViewModelFactory {
    /**
     * Raw providers: get() casts their results, so a provider of the wrong type fails with
     * ClassCastException at that point.
     */
    private final Provider mviProvider;

    private final Provider navigatorProvider;

    public SplitErrorViewModelFactory(final Provider mviProvider, final Provider navigatorProvider) {
        super();
        this.mviProvider = mviProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static SplitErrorViewModelFactory create(final Provider mviProvider,
                                                    final Provider navigatorProvider) {
        return new SplitErrorViewModelFactory(mviProvider, navigatorProvider);
    }

    public static ErrorViewModel newInstance(final IntentScopes mvi,
                                                  final FullscreenRouter navigator) {
        return new ErrorViewModel(mvi, navigator);
    }

    /**
     * Each call queries both providers again and returns a distinct view model.
     */
    public ErrorViewModel get() {
        return newInstance((IntentScopes) mviProvider.get(), (FullscreenRouter) navigatorProvider.get());
    }
}
