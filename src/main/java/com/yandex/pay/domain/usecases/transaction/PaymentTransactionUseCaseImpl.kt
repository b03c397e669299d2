/*
 * Runs a payment attempt and mirrors its states into one shared StateFlow. processPayment builds a
 * cold flow that hands off to the card processor when no split plan is given and to the split
 * processor otherwise. That flow runs on the default dispatcher, and each state it emits goes
 * through emitResult. emitResult saves success and failure to the payment result repository and
 * rewrites a 3DS challenge with an auth cookie before publishing. Exceptions thrown by a processor
 * become Error states instead of ending the flow.
 */
package com.yandex.pay.domain.usecases.transaction

import com.yandex.pay.OrderId
import com.yandex.pay.YPayResult
import com.yandex.pay.base.converters.toBoltMetadata
import com.yandex.pay.base.core.models.transaction.TransactionException
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.network.usecases.transaction.transactionErrorMapNetworkThrowable
import com.yandex.pay.core.auth.model.AuthState
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.domain.repositories.paymentresult.PaymentResultRepository
import com.yandex.pay.domain.usecases.transaction.processors.CardTransactionProcessor
import com.yandex.pay.domain.usecases.transaction.processors.TransactionProcessor
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.webview.api.models.WebViewCookie
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject

internal class PaymentTransactionUseCaseImpl(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val authFacade: IAuthFacade,
    private val paymentResultRepository: PaymentResultRepository,
    internal val metrica: AbstractMetricaReporter,

    internal val cardTransactionProcessor: CardTransactionProcessor,
    internal val splitTransactionProcessor: TransactionProcessor,
) : PaymentTransactionUseCase {

    /**
     * Holds the latest state, starting at Idle, and reset puts it back to Idle. Only a collected
     * processPayment flow updates it, so a flow that is never collected changes nothing.
     */
    private val transactionStateFlow = MutableStateFlow<TransactionState>(TransactionState.Idle)

    /**
     * onEach comes after flowOn, so emitResult runs in the collector's context, while the payment
     * flow itself runs on the default dispatcher.
     */
    override fun processPayment(splitPlan: SplitPlan?): Flow<TransactionState> = buildPaymentFlow(splitPlan)
        .flowOn(coroutineDispatchers.default)
        .onEach { transactionState ->
            emitResult(transactionState)
        }

    override suspend fun reset() {
        transactionStateFlow.emit(TransactionState.Idle)
    }

    override fun transactionState(): StateFlow<TransactionState> = transactionStateFlow

    private fun buildPaymentFlow(splitPlan: SplitPlan?) = flow {
        try {
            // Each attempt first emits Cancelled, which emitResult publishes unchanged before the
            // processor emits anything.
            emit(TransactionState.Cancelled)

            when (splitPlan) {
                // Both processors receive this FlowCollector and emit their states into this same
                // flow.
                null -> cardTransactionProcessor.process(this, Unit)
                else -> splitTransactionProcessor.process(this, splitPlan)
            }
        } catch (exception: Throwable) {
            // Each exception is reported with a split_payment flag, which is true when a split
            // plan was given.
            metrica.reportTransactionError("Url payment flow!", exception, createSplitPaymentJson(splitPlan != null))
            // A network exception is mapped to its own state; any other throwable is wrapped as
            // UnknownException with a null second argument.
            if (exception is NetworkException) {
                emit(transactionErrorMapNetworkThrowable(exception))
            } else {
                emit(TransactionState.Error(TransactionException.UnknownException(exception), null))
            }
        }
    }

    private fun createSplitPaymentJson(isSplitPayment: Boolean): JSONObject {
        return JSONObject().put("split_payment", isSplitPayment)
    }

    /**
     * Error and Success are also saved to the repository. A 3DS challenge is replaced by an
     * authorized copy or by an Error. Any other state is published unchanged.
     */
    private suspend fun emitResult(transactionState: TransactionState) {
        when (transactionState) {
            is TransactionState.Error -> {
                transactionStateFlow.emit(reportFailure(transactionState))
            }
            is TransactionState.Success -> {
                // The result is saved before the Success state is published. Its order id is
                // rewrapped as OrderId, and metadata is converted only when it is present.
                paymentResultRepository.save(
                    YPayResult.Success(
                        OrderId(transactionState.transactionData.orderId.value),
                        transactionState.transactionData.metadata?.toBoltMetadata(),
                    )
                )
                transactionStateFlow.emit(transactionState)
            }
            is TransactionState.ThreeDSChallenge -> {
                transactionStateFlow.emit(authorizeChallenge(transactionState))
            }
            else -> {
                transactionStateFlow.emit(transactionState)
            }
        }
    }

    private fun authorizeChallenge(state: TransactionState.ThreeDSChallenge): TransactionState {
        // Only an Authorized state yields a challenge. Incoming headers are replaced by an empty
        // map, and a single session cookie built from the token is scoped to the challenge URL.
        return when (val authState = authFacade.currentState) {
            is AuthState.Authorized -> {
                TransactionState.ThreeDSChallenge(
                    challengeUrl = state.challengeUrl,
                    headers = emptyMap(),
                    cookies = listOf(
                        WebViewCookie(value = "Session_id=OAUTH_PREFIX${authState.token.value}", url = state.challengeUrl),
                    ),
                    postMessageJavascriptInterfaces = state.postMessageJavascriptInterfaces,
                )
            }
            else -> {
                val exception = IllegalStateException("empty oauth token")
                // Without authorization the challenge becomes an Error. This Error is published
                // directly and, unlike an Error emitted by the processors, is not saved through
                // reportFailure.
                TransactionState.Error(TransactionException.UnknownException(exception))
            }
        }
    }

    private fun reportFailure(error: TransactionState.Error): TransactionState.Error {
        // The saved failure message is the Error's toString, and the second argument is null.
        paymentResultRepository.save(YPayResult.Failure(error.toString(), null))
        return error
    }
}
