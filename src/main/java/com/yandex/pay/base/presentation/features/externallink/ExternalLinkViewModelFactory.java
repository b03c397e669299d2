/*
 * Builds an ExternalLinkViewModel from three injected dependencies plus a SavedStateHandle passed
 * in on each call. get() reads the providers, casts their results and forwards them with the
 * handle to newInstance(), keeping the constructor's argument order. A provider of the wrong type
 * fails with ClassCastException inside get(). create() and the constructor only store the
 * providers.
 */
package com.yandex.pay.base.presentation.features.externallink;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;

import javax.inject.Provider;

public final class ExternalLinkViewModelFactory {
    private final Provider mviProvider;

    private final Provider navigatorProvider;

    /**
     * Raw provider whose value get() casts to WebViewFacadeProvider.
     */
    private final Provider webviewUseCaseProvider;

    public ExternalLinkViewModelFactory(final Provider mviProvider,
                                        final Provider navigatorProvider,
                                        final Provider webviewUseCaseProvider) {
        super();
        this.mviProvider = mviProvider;
        this.navigatorProvider = navigatorProvider;
        this.webviewUseCaseProvider = webviewUseCaseProvider;
    }

    public static ExternalLinkViewModelFactory create(final Provider mviProvider,
                                                      final Provider navigatorProvider,
                                                      final Provider webviewUseCaseProvider) {
        return new ExternalLinkViewModelFactory(mviProvider, navigatorProvider, webviewUseCaseProvider);
    }

    public static ExternalLinkViewModel newInstance(final IntentScopes mvi,
                                                    final SavedStateHandle savedStateHandle,
                                                    final FullscreenRouter navigator,
                                                    final WebViewFacadeProvider webviewUseCase) {
        return new ExternalLinkViewModel(mvi, savedStateHandle, navigator, webviewUseCase);
    }

    /**
     * Providers are queried on every call, so each view model receives whatever instances their
     * scopes supply at that moment.
     */
    public ExternalLinkViewModel get(final SavedStateHandle savedStateHandle) {
        return newInstance((IntentScopes) mviProvider.get(), savedStateHandle, (FullscreenRouter) navigatorProvider.get(), (WebViewFacadeProvider) webviewUseCaseProvider.get());
    }
}
