/*
 * Immutable screen state for a failed payment result. It pairs the content to show with whether
 * the accessory area is still loading, and adds a session id and optional data for repeating the
 * payment. The repeat contract and the repeat content are both nullable and start out null in
 * DEFAULT_STATE.
 */
package com.yandex.pay.presentation.features.paymentflow.result.fail

import com.yandex.pay.base.api.Currency
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.presentation.features.paymentflow.result.adapter.RepeatPayment

internal data class PaymentResultFailState(
    public val contentState: ContentState,
    public val accessoryState: AccessoryState,
    public val sessionId: String,
    public val repeatPaymentContract: RepeatPayment?,
    public val repeatPaymentContent: RepeatPaymentContent?,
) {

    public data class RepeatPaymentContent(
        public val currencyCode: Currency,
        public val payAmount: String,
        public val splitPlan: SplitPlan?,
    )

    public enum class ContentState {
        UNKNOWN_ERROR,
        REPEAT_PAYMENT_ERROR,
        ERROR_LOADING,
    }

    public enum class AccessoryState {
        LOADING,
        CONTENT,
    }

    public companion object {

        /**
         * Initial value, with content and accessory both in their loading states and no
         * repeat-payment data.
         */
        public val DEFAULT_STATE: PaymentResultFailState = PaymentResultFailState(
            contentState = ContentState.ERROR_LOADING,
            accessoryState = AccessoryState.LOADING,
            sessionId = "",
            repeatPaymentContract = null,
            repeatPaymentContent = null,
        )
    }
}
