/*
 * Backs the add-card 3DS screen with an MVI store that starts in Idle, with the add-card title and
 * payment subtitle. When it is built, it starts collecting the card binding state from
 * CardBindingUseCase. Only a Challenge result changes the UI state: it becomes
 * Confirm3DsUiState.Challenge, carrying the challenge URL and headers. Every other result is
 * ignored here. Back navigation goes through the bottom sheet router, and the web view facade
 * comes from the injected provider.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds

import androidx.lifecycle.ViewModel
import com.yandex.pay.base.core.models.cards.ThreeDSResult
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.base.presentation.confirm3ds.Confirm3dsView
import com.yandex.pay.base.presentation.confirm3ds.Description
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreProvider
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.feature.webview.api.WebViewApi
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider

internal class AddCardConfirm3DSViewModel(
    storeConfig: IntentScopes,
    private val cardBindingInteractor: CardBindingUseCase,
    private val webViewFacadeProvider: WebViewFacadeProvider,
    private val router: BottomSheetRouter
) : ViewModel(), StoreProvider<State, Confirm3DsSideEffect>, Confirm3dsView {

    /**
     * A marker type that lets the DI graph supply this view model through the NoArgFactory branch,
     * which the fragment's factory calls with create().
     */
    interface AddCardViewModelFactory : ViewModelCreator.NoArgFactory

    /**
     * The third Description argument is passed as null by position.
     */
    override val store: Store<State, Confirm3DsSideEffect> = store(
        initialState = State(
            description = Description(
                title = YpayStringIds.ypay_confirm_add_card_label,
                subTitle = YpayStringIds.ypay_confirm_payment_text,
                null
            ),
            confirm3DsUiState = Confirm3DsUiState.Idle
        ),
        config = storeConfig
    )

    init {
        // Collection starts as soon as the view model exists, so challenge updates do not wait for
        // the fragment's view.
        observeCardBindingState()
    }

    private fun observeCardBindingState() {
        intent {
            // The collect suspends for as long as the flow keeps emitting, and the intent block's
            // scope keeps it running.
            cardBindingInteractor.cardBindingState.collect { add3dsStatus ->
                when (add3dsStatus) {
                    is ThreeDSResult.Authorized,
                    is ThreeDSResult.Error,
                    is ThreeDSResult.Cancelled,
                    is ThreeDSResult.Success -> Unit
                    is ThreeDSResult.Challenge -> {
                        reducer {
                            // Only confirm3DsUiState is replaced and the description is kept. If a
                            // later Challenge arrives, it overwrites the earlier one.
                            state.copy(
                                confirm3DsUiState = Confirm3DsUiState.Challenge(
                                    add3dsStatus.challengeUrl,
                                    add3dsStatus.headers
                                )
                            )
                        }
                    }
                    is ThreeDSResult.Initial,
                    is ThreeDSResult.Loading -> Unit
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back press only pops the bottom sheet. This method does not touch the card binding
        // state.
        router.goBack()
    }

    /**
     * This suspends until the provider returns a WebViewApi.
     */
    override suspend fun provideWebViewFacade(): WebViewApi = webViewFacadeProvider.provideWebViewFacade()
}
