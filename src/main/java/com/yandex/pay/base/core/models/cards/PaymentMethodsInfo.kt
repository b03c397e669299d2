/*
 * Groups the card set, the optional default card, the selected payment method and the optional
 * plus card info.
 */
package com.yandex.pay.base.core.models.cards

import com.yandex.pay.base.presentation.features.payment.PaymentMethod
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo

internal data class PaymentMethodsInfo(
    val cardSet: Set<UserCard>,
    val defaultCard: UserCard?,
    val selectedPaymentMethod: PaymentMethod,
    val plusCard: PlusCardInfo?,
)
