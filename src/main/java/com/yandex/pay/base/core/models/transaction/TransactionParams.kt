/*
 * Groups the inputs of a transaction: checkout order and card ids, browser data, a challenge
 * return path, an optional split plan constructor and the isCredlim flag.
 */
package com.yandex.pay.base.core.models.transaction

import com.yandex.pay.base.core.models.split.SplitPlanConstructor
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.order.CheckoutOrderId

internal data class TransactionParams(
    val checkoutOrderId: CheckoutOrderId,
    val cardId: CardId,
    val browserData: BrowserData,
    val challengeReturnPath: String,
    val splitPlanConstructor: SplitPlanConstructor?,
    val isCredlim: Boolean,
)
