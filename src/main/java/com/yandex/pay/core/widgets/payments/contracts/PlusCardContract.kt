/*
 * Marks a Plus card state view as a payment list card item.
 */
package com.yandex.pay.core.widgets.payments.contracts

import com.yandex.pay.core.widgets.plus.card.PlusCardStateView

internal data class PlusCardContract(val plusCardInfo: PlusCardStateView) :
    PaymentContract, CardContract
