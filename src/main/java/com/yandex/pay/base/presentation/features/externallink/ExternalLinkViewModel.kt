/*
 * Reads the url from the saved-state handle at construction and turns it into the screen state.
 * All of the work runs inside one intent. A facade is requested first. A missing url then makes
 * the router go back, while a present url is reduced to Loaded with that url and facade.
 */
package com.yandex.pay.base.presentation.features.externallink

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.MviViewModel
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider

internal class ExternalLinkViewModel(
    storeConfig: IntentScopes,
    private val savedStateHandle: SavedStateHandle,
    router: FullscreenRouter,
    private val webViewFacadeProvider: WebViewFacadeProvider,
) : MviViewModel<ExternalLinkState, Any>(
    initialState = ExternalLinkState.ExternalLinkStateIdle,
    storeConfig = storeConfig,
    router = router,
) {

    init {
        processSavedState(savedStateHandle)
    }

    private fun processSavedState(handle: SavedStateHandle) {
        intent {
            val savedUrl = handle.get<String>(URL_PARAM)
            val webViewFacade = webViewFacadeProvider.provideWebViewFacade()
            when (savedUrl) {
                null -> router.goBack()
                else -> reducer { ExternalLinkState.ExternalLinkStateLoaded(savedUrl, webViewFacade) }
            }
        }
    }

    companion object {
        /**
         * Key under which the url is read from the saved-state handle, which the fragment fills
         * from its arguments.
         */
        const val URL_PARAM = "url"
    }

    /**
     * A saved-state factory, so the fragment's factory takes the branch that passes the handle
     * into the constructor.
     */
    interface Factory : ViewModelCreator.SavedStateFactory
}
