/*
 * Runs one split-payment transaction: it reads the default card and order details, binds the
 * session, starts the transaction, then combines the polling states with post messages from the
 * challenge page and emits each resulting TransactionState to the collector. Every message or
 * state that ends the payment emits its final state and then cancels the current coroutine
 * context. That cancellation ends collection, and process catches it so it returns normally. The
 * SplitPlan chosen here, along with the card and details, is passed to every success or error
 * state built.
 */
package com.yandex.pay.domain.usecases.transaction.processors

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.base.core.models.sessionbinding.SessionBindingParams
import com.yandex.pay.base.core.models.split.SplitPlanConstructor
import com.yandex.pay.base.core.models.transaction.TransactionException
import com.yandex.pay.base.core.models.transaction.TransactionParams
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.models.transaction.toRtmError
import com.yandex.pay.base.core.repositories.order.OrderUrlRepository
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase
import com.yandex.pay.base.core.usecases.cashback.CashbackAmountUseCase
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase
import com.yandex.pay.base.core.usecases.network.transaction.TransactionAdapter
import com.yandex.pay.base.core.usecases.network.transaction.TransactionFetchUseCase
import com.yandex.pay.core.di.feature.FeatureFactory
import com.yandex.pay.core.di.feature.FeatureRegistry
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.network.models.paymentsheet.PaymentSheetType
import com.yandex.pay.core.network.serializer.JsonSerializer
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.domain.usecases.transaction.postmessages.SplitChallengeMessageHandler
import com.yandex.pay.domain.usecases.transaction.postmessages.models.SplitPostMessage
import com.yandex.pay.domain.usecases.transaction.postmessages.models.toErrorReasonCode
import com.yandex.pay.feature.bank.sdk.api.BankSdkApi
import com.yandex.pay.feature.splitview.model.SplitPlan
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.last

internal class TransactionProcessor(
    config: BaseConfig,
    getCashbackUseCase: CashbackAmountUseCase,
    featuresFactoriesHolder: FeatureRegistry,
    private val currentDefaultCardUseCase: GetDefaultCardUseCase,
    private val orderByUrlDetailsRepository: OrderUrlRepository,
    private val sessionBindingUseCase: SessionBindingUseCase,
    private val startTrxUseCase: TransactionFetchUseCase,
    private val checkTrxUseCase: TransactionAdapter,
    private val serializer: JsonSerializer,
    private val metrica: AbstractMetricaReporter,
) : BaseTransactionProcessor(config, getCashbackUseCase) {

    /**
     * Creates the BankSdkApi feature only if the registry has a factory for it. A missing entry
     * makes this a no-op, and the created instance is not kept.
     */
    init {
        (featuresFactoriesHolder.features[BankSdkApi::class.java] as FeatureFactory?)?.create()
    }

    /**
     * Always SPLIT; used only as the payment method for session binding.
     */
    private val sheetType: PaymentSheetType = PaymentSheetType.SPLIT

    suspend fun process(
        collector: FlowCollector<TransactionState>,
        requestedSplitPlan: SplitPlan,
    ) {
        // A missing default card throws IllegalArgumentException. Missing order details throw
        // IllegalStateException with the companion's message, before any network call.
        val card = requireNotNull(currentDefaultCardUseCase.execute(Unit))
        val details = checkNotNull(orderByUrlDetailsRepository.getOrderByUrlDetails()) {
            NULL_DETAILS_ERROR_MESSAGE
        }

        // Bind to session
        sessionBindingUseCase.execute(
            SessionBindingParams(
                checkoutOrderId = details.checkoutOrderId,
                paymentMethod = sheetType,
            )
        ).getOrThrow()

        // A plan that needs an upgrade is started as a full payment on credit.
        val actualSplitPlan = requestedSplitPlan

        // Example: a plan with isUpgradeRequired = true sends constructor "credit_full_payment"
        // and isCredlim = true. Otherwise it sends the plan's own constructorId.value and
        // isCredlim = false.
        val transactionParams = TransactionParams(
            checkoutOrderId = details.checkoutOrderId,
            cardId = card.id,
            browserData = browserData,
            challengeReturnPath = "",
            splitPlanConstructor = SplitPlanConstructor(
                if (actualSplitPlan.isUpgradeRequired) "credit_full_payment" else actualSplitPlan.constructorId.value
            ),
            isCredlim = requestedSplitPlan.isUpgradeRequired,
        )

        // Start network transaction
        val transaction = startTrxUseCase.execute(transactionParams).getOrThrow()

        // A new handler is made for each call. It reaches the challenge page only through the
        // ThreeDSChallenge state built in emitTransactionState.
        val messageHandler = SplitChallengeMessageHandler(serializer)
        try {
            // combine runs the block with the latest value of each flow whenever either one emits.
            // A SUCCESS message is re-read on every later polling state, until a final state
            // cancels. last() only drives collection; the values are discarded.
            combine(
                checkTrxUseCase.execute(transaction.transactionId),
                messageHandler.splitMessageFlow,
            ) { state, message ->
                when {
                    // A success message alone does not finish the payment; emitPaymentState also
                    // checks the polling state.
                    message?.type == SplitPostMessage.Type.SUCCESS ->
                        emitPaymentState(collector, state, details, card, actualSplitPlan)
                    // Repayment and failed scoring both become the same retryable acquiring error.
                    // They differ only in the message type.
                    message?.type == SplitPostMessage.Type.REPAYMENT
                            || message?.type == SplitPostMessage.Type.FAIL_SCORING -> {
                        val error = TransactionException.PollingException(
                            exception = Throwable(),
                            reasonCode = TransactionException.PollingException.ReasonCode.TRANSACTION_AQCUIRING_ERROR,
                            retryable = true,
                        )
                        collector.emit(getErrorState(error, details, card, actualSplitPlan))
                        currentCoroutineContext().cancel()
                    }
                    // Cancelled message, with or without an error type in its payload
                    message?.type == SplitPostMessage.Type.CANCELLED -> {
                        // When the payload has an error type, it is mapped to a reason code for an
                        // error state. A null payload or error type gives the generic cancelled
                        // state.
                        val cancelledError = message.payload?.errorType
                        val cancelledState = if (cancelledError != null) {
                            val errorCode = cancelledError.toErrorReasonCode()
                            getErrorState(errorCode, details, card, actualSplitPlan)
                        } else {
                            getCancelledErrorState()
                        }
                        collector.emit(cancelledState)
                        currentCoroutineContext().cancel()
                    }
                    else -> emitTransactionState(collector, state, messageHandler, details, card, actualSplitPlan)
                }
            }.last()
        } catch (e: CancellationException) {
            // The flow is cancelled once a final state has been emitted
        }
    }

    private suspend fun emitTransactionState(
        collector: FlowCollector<TransactionState>,
        transactionState: TransactionState,
        messageHandler: SplitChallengeMessageHandler,
        details: OrderByUrlDetails,
        card: UserCard,
        splitPlan: SplitPlan,
    ) {
        // Handles polling states while no decisive message has arrived, including a null message.
        // Initial yields success here without cancelling. Errors are not sent to metrica here,
        // unlike after a SUCCESS message.
        when (transactionState) {
            is TransactionState.ThreeDSChallenge ->
                collector.emit(transactionState.copy(postMessageJavascriptInterfaces = listOf(messageHandler)))
            is TransactionState.Error ->
                collector.emit(getErrorState(transactionState.exception, details, card, splitPlan))
            TransactionState.Initial ->
                collector.emit(getSuccessState(details, card, splitPlan))
            else ->
                collector.emit(transactionState)
        }
    }

    private suspend fun emitPaymentState(
        collector: FlowCollector<TransactionState>,
        state: TransactionState,
        details: OrderByUrlDetails,
        card: UserCard,
        splitPlan: SplitPlan,
    ) {
        // Example: after SUCCESS, a polling state still in progress emits Loading and keeps
        // collecting. The next Initial state then emits success and stops collection.
        when {
            state == TransactionState.Initial -> {
                collector.emit(getSuccessState(details, card, splitPlan))
                currentCoroutineContext().cancel()
            }

            state is TransactionState.Error -> {
                val errorState = getErrorState(state.exception, details, card, splitPlan)
                collector.emit(errorState)
                // Only errors that arrive after a SUCCESS message are reported to metrica here.
                metrica.sendError(errorState.exception.toRtmError())
                currentCoroutineContext().cancel()
            }

            else -> {
                // Shown while the transaction finishes after the page reported success; the next
                // polling emission decides the final state.
                collector.emit(
                    TransactionState.Loading(
                        titleTextId = YpayStringIds.ypay_finish_payment,
                        subTitleTextId = YpayStringIds.ypay_loading_subtitle,
                    )
                )
            }
        }
    }

    private companion object
}
