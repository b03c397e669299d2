/*
 * Returns the requested amount minus the card balance. For example, "150" with a balance of 100
 * gives 50; the result is null if topUp doesn't parse, there is no balance, or the difference
 * isn't positive.
 */
package com.yandex.pay.core.widgets.plus.card

import java.math.BigDecimal

public fun PlusCardInfo.calculateTopUpSum(topUp: String?): PlusCardTopUpAmount? {
    val amount = topUp?.toBigDecimalOrNull() ?: return null
    val balance = cardAmount?.amount() ?: return null
    val topUpSum = amount.subtract(balance)
    return PlusCardTopUpAmount(topUpSum).takeIf { it.amountSum > BigDecimal.ZERO }
}
