/*
 * Drives a one-button payment screen by feeding a flow of the amount to pay and reacting to the
 * state of the payment transaction. When the store is built it reports a screen-shown event, turns
 * each default card into payment details, and publishes the cart total and currency as
 * PaymentInfo. A second observer maps each transaction state to a reducer change of the step held
 * in BoltOneButtonState, to a web view load with a session cookie, or to an error path. The error
 * path shows a message, saves a failure result and calls the finisher after a pause. Payment info
 * is kept both in paymentStateFlow and in the oneButtonScreenState of store state, and step
 * changes touch only the latter.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment

import com.yandex.pay.YPayResult
import com.yandex.pay.base.converters.toBoltMetadata
import com.yandex.pay.base.core.models.common.NonNullString
import com.yandex.pay.base.core.models.paymentsheet.PaymentResult
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.repositories.metadata.MetadataRepository
import com.yandex.pay.base.core.usecases.cards.DefaultCardFlowUseCase
import com.yandex.pay.base.core.usecases.user.UserStateUseCase
import com.yandex.pay.base.metrica.events.ContinueAddCardScreenPaymentShownEvent
import com.yandex.pay.base.metrica.events.MetricaEvent
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.OneButtonMessage
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.OneButtonPaymentState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.OneButtonScreenState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.PaymentScreenState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.OneButtonPaymentStore as BaseOneButtonPaymentStore
import com.yandex.pay.base.presentation.navigation.PaymentFlowProvider
import com.yandex.pay.core.auth.model.AuthState
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.domain.repositories.paymentresult.PaymentResultRepository
import com.yandex.pay.domain.usecases.paymentdetails.BasePaymentDetailsUseCase
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCase
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentFinisher
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * Bolt variant of the base one-button store, typed on BoltOneButtonState; the default card use
 * case goes to the base class and is also kept here for loading payment details.
 */
internal class OneButtonPaymentStore(
    storeConfig: IntentScopes,
    router: FullscreenRouter,
    getUserDetailsUseCase: UserStateUseCase,
    variantScreensProvider: PaymentFlowProvider,
    private val metrica: AbstractMetricaReporter,
    private val paymentResultRepository: PaymentResultRepository,
    private val metadataRepository: MetadataRepository,
    private val finishPaymentHandler: PaymentFinisher,
    private val authFacade: IAuthFacade,
    private val getDefaultCardUseCase: DefaultCardFlowUseCase,
    private val getPaymentDetailsUseCase: BasePaymentDetailsUseCase,
    private val paymentInteractor: PaymentTransactionUseCase,
) : BaseOneButtonPaymentStore<BoltOneButtonState>(
    storeConfig,
    router,
    BoltOneButtonState(),
    variantScreensProvider,
    getUserDetailsUseCase,
    getDefaultCardUseCase,
) {

    /**
     * Stays Empty until the first successful payment details arrive, and only startObservers
     * writes to it.
     */
    private val mutablePaymentState = MutableStateFlow<PaymentScreenState>(
        PaymentScreenState.Empty
    )

    /**
     * Read-only view of mutablePaymentState handed to the base store.
     */
    override val paymentStateFlow: StateFlow<PaymentScreenState> = mutablePaymentState

    /**
     * Both observers start as soon as the store is built, each inside its own intent block.
     */
    init {
        startObservers()
        observePaymentState()
    }

    private fun startObservers() {

        intent {
            metrica.send(ContinueAddCardScreenPaymentShownEvent.INSTANCE)

            // Each default card emitted is mapped through the payment details use case, so a later
            // card replaces the amount published before.
            getDefaultCardUseCase.execute()
                .map { userCard -> getPaymentDetailsUseCase.execute(userCard) }
                .collect { payment ->
                    when (payment) {
                        is PaymentResult.Error -> TODO()
                        is PaymentResult.Success -> {
                            val cartDetails = payment.paymentDetails.cartDetails
                            val total = cartDetails.cart.total
                            val currencyCode = cartDetails.currencyCode

                            // Every successful load publishes the step as Normal, whatever step
                            // was shown earlier.
                            mutablePaymentState.emit(
                                PaymentScreenState.PaymentInfo(total, currencyCode, OneButtonPaymentState.Normal)
                            )
                        }
                    }
                }
        }
    }

    private fun observePaymentState() {
        intent {
            // States are handled one at a time in arrival order; the redirect and failure branches
            // launch their own intents rather than working inside this collector.
            paymentInteractor.transactionState().collect { state ->
                handleTransaction(state)
            }
        }
    }

    private suspend fun IntentScope<BoltOneButtonState, OneButtonMessage>.handleTransaction(transactionState: TransactionState) {
        // Cancelled and ThreeDSChallenge both move the step to Processing; Initial, Idle, Loading
        // and Success leave state unchanged.
        when (transactionState) {
            is TransactionState.Cancelled -> {
                reducer {
                    withPaymentState(OneButtonPaymentState.Processing)
                }
            }
            is TransactionState.ThreeDSChallenge -> {
                reducer {
                    withPaymentState(OneButtonPaymentState.Processing)
                }
            }
            is TransactionState.Fingerprinting -> handleRedirect(transactionState.url)
            is TransactionState.Error -> handleFailure(transactionState.exception)
            is TransactionState.Initial, is TransactionState.Idle, is TransactionState.Loading -> Unit
            is TransactionState.Success -> Unit
        }
    }

    /**
     * The saved Failure uses the throwable's message or, when it has none, "transaction failure",
     * and carries the stored metadata converted for Bolt, or null when there is none.
     */
    private fun handleFailure(throwable: Throwable) {
        intent {
            sideEffect(
                OneButtonMessage.OneButtonMessageVisible(
                    YpayStringIds.ypay_payment_error,
                    DrawableIds.ypay_ic_error,
                    -1
                )
            )
            reducer { withPaymentState(OneButtonPaymentState.Error) }
            metrica.send(MetricaEvent.PaymentTransactionFailureScreenShownEvent)
            paymentResultRepository.save(
                YPayResult.Failure(
                    errorMsg = throwable.message ?: "transaction failure",
                    metadata = metadataRepository.getMetadata()?.toBoltMetadata()
                )
            )
            // Because of this pause, the error message and Error step stay in place for 3 seconds
            // before finish is called.
            delay(3.seconds)
            finishPaymentHandler.finish()
        }
    }

    /**
     * Reads the auth state once per call: Authorized loads the URL into the web view, Unauthorized
     * goes to the failure path, and any other auth state does nothing.
     */
    private fun handleRedirect(url: String) {
        intent {
            val authState = authFacade.currentState
            if (authState is AuthState.Authorized) {
                // The cookie is the fixed prefix text followed by the token value, for example a
                // token abc gives Session_id=OAUTH_PREFIXabc.
                val cookie = NonNullString("Session_id=OAUTH_PREFIX${authState.token.value}")
                reducer {
                    // Only webViewState changes here, so the payment step stays as it was.
                    state.copy(webViewState = WebViewState.LoadedWebViewState(url, cookie.value))
                }
            } else if (authState is AuthState.Unauthorized) {
                // handleFailure starts its own intent, so this intent ends right after the call.
                handleFailure(IllegalStateException("empty oauth token"))
            }
        }
    }

    // Only updates the status when payment info is already loaded, otherwise keeps the state as is.
    private fun StateContext<BoltOneButtonState>.withPaymentState(
        paymentState: OneButtonPaymentState
    ): BoltOneButtonState {
        // Reads store state, not mutablePaymentState, so a PaymentInfo emitted into
        // paymentStateFlow counts here only once it is also in oneButtonScreenState.
        val paymentInfo = state.oneButtonScreenState.paymentState as? PaymentScreenState.PaymentInfo
        // For example PaymentInfo(total, currency, Normal) becomes PaymentInfo(total, currency,
        // Processing), keeping total and currency, and reduceState places the new screen state
        // into a copy of the store state.
        return paymentInfo?.let {
            reduceState(
                state,
                state.oneButtonScreenState.copy(paymentState = it.copy(paymentStep = paymentState))
            )
        } ?: state
    }

    /**
     * Swaps in the new screen state and keeps the rest of BoltOneButtonState as it is.
     */
    override fun reduceState(
        state: BoltOneButtonState,
        oneButtonScreenState: OneButtonScreenState
    ): BoltOneButtonState = state.copy(oneButtonScreenState = oneButtonScreenState)

    /**
     * Factory with no arguments, used through ViewModelCreator to build this store.
     */
    interface Factory : ViewModelCreator.NoArgFactory
}
