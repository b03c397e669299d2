/*
 * Runs the 3DS confirmation screen of the one-button payment by turning the payment use case's
 * transaction-state stream into screen state. It holds a store that starts with the
 * confirm-payment title, the step-2 label and an idle 3DS UI state. Collection of transaction
 * states starts at construction. A 3DS challenge puts the challenge URL and headers into the UI
 * state for the view to load, while errors and successes only send analytics events. A back press
 * ends the payment through the finisher, leaves the screen and reports a cancel.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds

import androidx.lifecycle.ViewModel
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.metrica.events.ContinueAddCardScreenPayment3dsCancelEvent
import com.yandex.pay.base.metrica.events.ContinueAddCardScreenPayment3dsErrorEvent
import com.yandex.pay.base.metrica.events.ContinueAddCardScreenPayment3dsSuccessEvent
import com.yandex.pay.base.metrica.events.ContinueAddCardScreenPaymentShown3dsEvent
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
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCase
import com.yandex.pay.feature.webview.api.WebViewApi
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentFinisher

internal class Confirm3dsViewModel(
    storeConfig: IntentScopes,
    private val paymentInteractor: PaymentTransactionUseCase,
    private val webViewFacadeProvider: WebViewFacadeProvider,
    private val router: FullscreenRouter,
    private val metrica: AbstractMetricaReporter,
    private val finishHandler: PaymentFinisher,
) : ViewModel(), StoreProvider<State, Confirm3DsSideEffect>, Confirm3dsView {

    /**
     * The store is configured with the injected intent scopes, and its description has no
     * subtitle. Only the 3DS UI state changes after construction.
     */
    override val store: Store<State, Confirm3DsSideEffect> = store(
        initialState = State(
            description = Description(
                title = YpayStringIds.ypay_confirm_payment_label,
                subTitle = null,
                step = YpayStringIds.ypay_confirm_payment_step_2
            ),
            confirm3DsUiState = Confirm3DsUiState.Idle
        ),
        config = storeConfig,
    )

    init {
        // Collection starts before the shown event is sent, so a challenge that is already pending
        // reaches the store as soon as the view model exists.
        observeTransactionState()

        metrica.send(event = ContinueAddCardScreenPaymentShown3dsEvent.INSTANCE)
    }

    override fun onBackPressed() {
        // The payment is ended through the finisher before the router pops the screen, and only
        // then is the cancel event reported.
        finishHandler.finish()
        router.goBack()

        metrica.send(event = ContinueAddCardScreenPayment3dsCancelEvent.INSTANCE)
    }

    /**
     * Marking the component as a no-arg factory means hosts build this view model with create()
     * and never pass a SavedStateHandle.
     */
    interface Confirm3dsComponent : ViewModelCreator.NoArgFactory

    /**
     * Plain delegation to the injected provider; the suspend modifier matches the provider's
     * suspending call.
     */
    override suspend fun provideWebViewFacade(): WebViewApi {
        return webViewFacadeProvider.provideWebViewFacade()
    }

    /**
     * The intent block stays suspended in collect for as long as the transaction flow keeps
     * emitting, so each later state is handled in arrival order.
     */
    private fun observeTransactionState() = intent {
        paymentInteractor.transactionState()
            .collect { transactionState ->
                when (transactionState) {
                    is TransactionState.Initial,
                    is TransactionState.Fingerprinting,
                    is TransactionState.Cancelled,
                    is TransactionState.Idle -> {
                        // Do nothing
                    }
                    is TransactionState.Loading -> reducer {
                        state
                    }
                    is TransactionState.ThreeDSChallenge -> reducer {
                        // copy keeps the description and replaces only the UI state, so the view
                        // receives the challenge URL together with its extra HTTP headers.
                        state.copy(
                            confirm3DsUiState = Confirm3DsUiState.Challenge(
                                challengeUrl = transactionState.challengeUrl,
                                additionalHttpHeaders = transactionState.headers
                            )
                        )
                    }
                    is TransactionState.Error -> {
                        // An error is only reported; the 3DS UI state is left as it was, for
                        // example still showing the last challenge.
                        metrica.send(event = ContinueAddCardScreenPayment3dsErrorEvent.INSTANCE)
                    }
                    is TransactionState.Success -> {
                        // A success is reported without changing state, so leaving this screen
                        // after payment is handled outside this view model.
                        metrica.send(event = ContinueAddCardScreenPayment3dsSuccessEvent.INSTANCE)
                    }
                }
            }
    }
}
