/*
 * Keeps the 3DS confirmation screen state in an MVI store, starting from an empty description and
 * an Idle UI state. start3ds moves the UI state to a Challenge for a given URL. The web view
 * facade comes on demand from the injected provider, and back presses close the bottom sheet
 * through the router.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds

import androidx.lifecycle.ViewModel
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.base.presentation.confirm3ds.Confirm3dsView
import com.yandex.pay.base.presentation.confirm3ds.Description
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreProvider
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.feature.webview.api.WebViewApi
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider

internal class BindCard3dsViewModel(
    storeConfig: IntentScopes,
    private val webViewFacadeProvider: WebViewFacadeProvider,
    private val router: BottomSheetRouter,
) : ViewModel(),
    StoreProvider<State, Confirm3DsSideEffect>,
    Confirm3dsView {

    /**
     * The description starts with all three fields null, and nothing in this class fills them;
     * only the UI state changes later.
     */
    override val store: Store<State, Confirm3DsSideEffect> = store(
        initialState = State(Description(null, null, null), Confirm3DsUiState.Idle),
        config = storeConfig,
    )

    override suspend fun provideWebViewFacade(): WebViewApi = webViewFacadeProvider.provideWebViewFacade()

    override fun onBackPressed() {
        router.closeBottomSheet()
    }

    /**
     * Each call replaces the UI state with a new Challenge and no extra headers. For example,
     * start3ds(url) sets challengeUrl = url and additionalHttpHeaders = {}, whatever the UI state
     * was before.
     */
    fun start3ds(url3ds: String) {
        intent {
            reducer {
                state.copy(
                    confirm3DsUiState = Confirm3DsUiState.Challenge(
                        challengeUrl = url3ds,
                        additionalHttpHeaders = emptyMap(),
                    ),
                )
            }
        }
    }

    /**
     * As a NoArgFactory, an instance of this takes the no-arg branch in the fragment's factory and
     * never receives the saved state handle.
     */
    interface BindCard3dsViewModelFactory : ViewModelCreator.NoArgFactory
}
