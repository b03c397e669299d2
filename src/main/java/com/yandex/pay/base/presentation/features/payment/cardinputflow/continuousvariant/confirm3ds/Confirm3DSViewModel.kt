/*
 * Drives the 3DS confirmation screen of the continuous add-card flow. An MVI store starts with
 * fixed title and subtitle strings, an optional step label and an `Idle` UI state. On construction
 * it subscribes to the card binding use case's 3DS result stream. A `Challenge` result moves the
 * UI to a challenge carrying its URL and headers, while `Error` and `Success` results are only
 * reported to metrica. Back presses navigate back through the bottom-sheet router and report a
 * cancel event, and the web view facade is supplied on demand from the injected provider.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds

import androidx.lifecycle.ViewModel
import com.yandex.pay.base.core.models.cards.ThreeDSResult
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase
import com.yandex.pay.base.metrica.events.ContinueAddCardScreenCard3dsShownEvent
import com.yandex.pay.base.metrica.events.ContinueAddCardScreenCardError3dsEvent
import com.yandex.pay.base.metrica.events.ContinueAddCardScreenCardSuccess3dsEvent
import com.yandex.pay.base.metrica.events.ContinueAddCardScreenCancel3dsEvent
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.base.presentation.confirm3ds.Confirm3dsView
import com.yandex.pay.base.presentation.confirm3ds.Description
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.base.presentation.navigation.ThreeDsStepsConfig
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreProvider
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.strings.R
import com.yandex.pay.feature.webview.api.WebViewApi
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider

internal class Confirm3DSViewModel(
    storeConfig: IntentScopes,
    private val cardBindingInteractor: CardBindingUseCase,
    private val webViewFacadeProvider: WebViewFacadeProvider,
    private val sharedScreensSetup: ThreeDsStepsConfig,
    private val metrica: AbstractMetricaReporter,
    private val router: BottomSheetRouter,
) : ViewModel(), StoreProvider<State, Confirm3DsSideEffect>, Confirm3dsView {
    /**
     * Because this extends `NoArgFactory`, the fragment's factory takes the `create()` branch
     * without a `SavedStateHandle`.
     */
    interface Factory : ViewModelCreator.NoArgFactory

    /**
     * The step label is set only when `ThreeDsStepsConfig` enables 3DS step indication. Otherwise
     * `null` is passed as the description's step.
     */
    private val stepIndicatorText = if (sharedScreensSetup.is3DSSStepsIndicationEnable()) {
        R.string.ypay_confirm_payment_step_1
    } else {
        null
    }

    /**
     * The UI stays `Idle` until a `Challenge` result is reduced into the state.
     */
    override val store: Store<State, Confirm3DsSideEffect> =
        store(
            State(
                description = Description(
                    title = R.string.ypay_confirm_add_card_label,
                    subTitle = R.string.ypay_confirm_payment_text,
                    step = stepIndicatorText
                ),
                confirm3DsUiState = Confirm3DsUiState.Idle
            ),
            storeConfig
        )

    /**
     * A `ViewModel` outlives configuration changes, so the subscription and the shown event happen
     * once per view model instance, not once per fragment view.
     */
    init {
        observeCardBindingState()
        metrica.send(ContinueAddCardScreenCard3dsShownEvent.INSTANCE)
    }

    private fun observeCardBindingState() {
        intent {
            // `collect` suspends for as long as the stream emits, so this intent keeps handling
            // results. `Authorized`, `Cancelled`, `Loading` and `Initial` leave the state and
            // metrica untouched.
            cardBindingInteractor.cardBindingState
                .collect { state ->
                    when (state) {
                        is ThreeDSResult.Authorized,
                        is ThreeDSResult.Cancelled,
                        is ThreeDSResult.Loading,
                        is ThreeDSResult.Initial -> Unit
                        is ThreeDSResult.Error -> {
                            metrica.send(ContinueAddCardScreenCardError3dsEvent.INSTANCE)
                        }

                        is ThreeDSResult.Success -> {
                            metrica.send(ContinueAddCardScreenCardSuccess3dsEvent.INSTANCE)
                        }

                        is ThreeDSResult.Challenge -> reducer {
                            // `this.state` is the store's current state, while `state` is the
                            // emitted `ThreeDSResult`. Only `confirm3DsUiState` is replaced, so
                            // the description is kept.
                            this.state.copy(
                                confirm3DsUiState = Confirm3DsUiState.Challenge(
                                    state.challengeUrl,
                                    state.headers
                                )
                            )
                        }
                    }
                }
        }
    }

    /**
     * Navigation back happens before the cancel event is reported.
     */
    override fun onBackPressed() {
        router.goBack()
        metrica.send(ContinueAddCardScreenCancel3dsEvent.INSTANCE)
    }

    /**
     * The call is forwarded directly to the injected provider.
     */
    override suspend fun provideWebViewFacade(): WebViewApi =
        webViewFacadeProvider.provideWebViewFacade()
}
