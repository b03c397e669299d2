/*
 * Drives the 3-DS step of the return card-binding flow by mirroring the shared CardBindingUseCase
 * state into screen state and analytics. On construction it starts collecting cardBindingState
 * inside an intent and reports that the screen was shown. Only a Challenge result changes state,
 * replacing the Idle UI state with a Challenge that carries the URL and headers. Loading, Error
 * and Success only send metrica events. Back presses go through the FullscreenRouter and report a
 * cancel event, and the web view facade comes from the injected provider.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds

import androidx.lifecycle.ViewModel
import com.yandex.pay.base.core.models.cards.ThreeDSResult
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase
import com.yandex.pay.base.metrica.events.ReturnAddCardScreen3dsShownEvent
import com.yandex.pay.base.metrica.events.ReturnAddCardScreenCancel3dsEvent
import com.yandex.pay.base.metrica.events.ReturnAddCardScreenError3dsEvent
import com.yandex.pay.base.metrica.events.ReturnAddCardScreenLoadingAfter3dsEvent
import com.yandex.pay.base.metrica.events.ReturnAddCardScreenSuccess3dsEvent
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
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.feature.webview.api.WebViewApi
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Built through the assisted Factory below, which takes no arguments, so the fragment's
 * NoArgFactory branch creates it.
 */
internal class ReturnVariantConfirm3DSViewModel @AssistedInject constructor(
    storeConfig: IntentScopes,
    private val cardBindingInteractor: CardBindingUseCase,
    private val webViewFacadeProvider: WebViewFacadeProvider,
    private val metrica: AbstractMetricaReporter,
    private val router: FullscreenRouter,
) : ViewModel(), StoreProvider<State, Confirm3DsSideEffect>, Confirm3dsView {

    /**
     * The description is fixed to the add-card title and payment subtitle with no step, and the UI
     * stays Idle until a challenge arrives.
     */
    override val store: Store<State, Confirm3DsSideEffect> = store(
        initialState = State(
            description = Description(
                title = YpayStringIds.ypay_confirm_add_card_label,
                subTitle = YpayStringIds.ypay_confirm_payment_text,
                step = null,
            ), confirm3DsUiState = Confirm3DsUiState.Idle
        ),
        config = storeConfig,
    )

    init {
        collectCardBindingState()
        metrica.send(ReturnAddCardScreen3dsShownEvent.INSTANCE)
    }

    private fun collectCardBindingState() {
        intent {
            // Each emission is handled in order for as long as the intent keeps collecting.
            cardBindingInteractor.cardBindingState.collect { state ->
                when {
                    // Nothing to report or show for these states
                    state is ThreeDSResult.Authorized ||
                            state is ThreeDSResult.Initial ||
                            state is ThreeDSResult.Cancelled -> Unit

                    // These branches only report analytics and leave the screen state untouched.
                    state is ThreeDSResult.Loading -> {
                        metrica.send(ReturnAddCardScreenLoadingAfter3dsEvent.INSTANCE)
                    }

                    state is ThreeDSResult.Error -> {
                        metrica.send(ReturnAddCardScreenError3dsEvent.INSTANCE)
                    }

                    state is ThreeDSResult.Success -> {
                        metrica.send(ReturnAddCardScreenSuccess3dsEvent.INSTANCE)
                    }

                    state is ThreeDSResult.Challenge -> {
                        // Inside the reducer, this.state is the store's state, while the bare
                        // state is the emitted ThreeDSResult. Copying keeps the description and
                        // swaps only the UI state.
                        reducer {
                            this.state.copy(
                                confirm3DsUiState = Confirm3DsUiState.Challenge(
                                    challengeUrl = state.challengeUrl,
                                    additionalHttpHeaders = state.headers,
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The router navigates back first, and then the cancel event is reported.
     */
    override fun onBackPressed() {
        router.goBack()
        metrica.send(ReturnAddCardScreenCancel3dsEvent.INSTANCE)
    }

    /**
     * This is suspending because it delegates to the provider's suspending call, and the result is
     * returned unchanged.
     */
    override suspend fun provideWebViewFacade(): WebViewApi = webViewFacadeProvider.provideWebViewFacade()

    /**
     * This declares no create method of its own, so the creation call comes from NoArgFactory.
     */
    @AssistedFactory
    interface Factory : ViewModelCreator.NoArgFactory
}
