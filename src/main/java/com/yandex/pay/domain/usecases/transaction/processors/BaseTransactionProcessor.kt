/*
 * Holds the shared pieces that card transaction processors use to turn order data into final
 * TransactionState values. Subclasses pass the fixed browserData into the transaction request,
 * then call getErrorState or getSuccessState. Both build the same TransactionData from the order
 * details, the configured merchant data, the chosen card, a cashback value and an optional split
 * plan.
 */
package com.yandex.pay.domain.usecases.transaction.processors

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.base.core.models.transaction.BrowserData
import com.yandex.pay.base.core.models.transaction.TransactionException
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.cashback.CashbackAmountUseCase
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.feature.splitview.model.SplitPlan
import kotlinx.coroutines.flow.firstOrNull

internal abstract class BaseTransactionProcessor constructor(
    private val config: BaseConfig,
    private val getCashbackUseCase: CashbackAmountUseCase
) {
    /**
     * Fixed browser parameters that subclasses send when they start a transaction; the values are
     * hardcoded here rather than read from the device.
     */
    val browserData = BrowserData(
        screenWidth = 1000,
        screenHeight = 1000,
        windowWidth = 1000,
        windowHeight = 1000,
        timezone = -180,
        screenColorDepth = 30,
        language = "ru",
        javaEnabled = false
    )

    /**
     * Wraps the given exception together with TransactionData. The cashback comes from a fresh run
     * of the cashback use case: it is that flow's first value, or null if the flow ends empty.
     * Each call may therefore suspend on it.
     */
    protected suspend fun getErrorState(
        exception: TransactionException,
        orderDetails: OrderByUrlDetails,
        userCard: UserCard,
        splitPlan: SplitPlan?
    ): TransactionState.Error =
        TransactionState.Error(
            exception = exception,
            transactionData = TransactionState.TransactionData(
                currencyCode = orderDetails.currencyCode,
                orderId = orderDetails.orderId,
                cart = orderDetails.cart,
                merchantData = config.merchantData,
                metadata = orderDetails.metadata,
                userCard = userCard,
                cashback = getCashbackUseCase.execute().firstOrNull(),
                splitPlan = splitPlan
            )
        )

    protected suspend fun getSuccessState(
        orderDetails: OrderByUrlDetails,
        userCard: UserCard,
        splitPlan: SplitPlan?
    ): TransactionState.Success =
        TransactionState.Success(
            transactionData = TransactionState.TransactionData(
                currencyCode = orderDetails.currencyCode,
                orderId = orderDetails.orderId,
                cart = orderDetails.cart,
                merchantData = config.merchantData,
                metadata = orderDetails.metadata,
                userCard = userCard,
                cashback = getCashbackUseCase.execute().firstOrNull(),
                splitPlan = splitPlan
            )
        )

    /**
     * Builds an error with no TransactionData. It carries a polling exception with the
     * THREEDS_ERROR reason, wrapped around a new Throwable that has no message or cause.
     */
    protected fun getCancelledErrorState() = TransactionState.Error(
        exception = TransactionException.PollingException(
            Throwable(),
            TransactionException.PollingException.ReasonCode.THREEDS_ERROR,
            true
        )
    )

    companion object {
        // Exposed statically so that subclasses can use it as the checkNotNull message when order
        // details are missing.
        @JvmStatic
        protected val NULL_DETAILS_ERROR_MESSAGE: String = "Got null instead of OrderByUrlDetails"
    }
}
