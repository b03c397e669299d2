/*
 * Holds the immutable screen state for a successful payment result: an optional user avatar plus a
 * content block whose sections are each nullable, so the screen renders only the sections that are
 * present.
 */
package com.yandex.pay.presentation.features.paymentflow.result.success

import com.yandex.pay.core.widgets.AvatarState
import com.yandex.pay.presentation.features.paymentflow.result.adapter.Cart
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentCard
import com.yandex.pay.presentation.features.paymentflow.result.adapter.Split
import com.yandex.pay.presentation.features.paymentflow.result.adapter.Summary
import com.yandex.pay.presentation.features.paymentflow.result.adapter.Total

internal data class PaymentResultSuccessState(
    val content: Content,
    val avatarState: AvatarState?
) {
    companion object {
        /**
         * Starting state with no avatar and every content section null; the view model begins from
         * it and fills it in by copying.
         */
        val DEFAULT_STATE = PaymentResultSuccessState(
            avatarState = null,
            content = Content()
        )
    }

    data class Content(
        val summary: Summary? = null,
        val paymentCard: PaymentCard? = null,
        val cart: Cart? = null,
        val total: Total? = null,
        val split: Split? = null,
    )
}
