package com.yandex.pay.base.core.models.order

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.contacts.OwnedContact
import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.base.core.models.renderdetails.RenderDetails

/**
 * Holds data related to the payment action (what was chosen by the user).
 *
 * @param userCard -> user card that was selected as payment method
 * @param userContact -> user contact that was chosen as the recipient
 * @param paymentSheet -> [PaymentSheet] contains rest of data about the order and cart items.
 * @param renderDetails -> UI related data to render on the screen.
 */
internal class OrderPaymentContext(
    private val userCard: UserCard,
    val userContact: OwnedContact?,
    val paymentSheet: PaymentSheet,
    val renderDetails: RenderDetails,
)
