/*
 * Builds the cashback request body from a CashbackRequest, nesting merchant id, cart total and
 * currency inside a CheckoutSheet.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.core.models.cashback.CashbackRequest
import com.yandex.pay.core.network.models.CashbackRequestDto
import com.yandex.pay.core.network.models.CheckoutSheet

internal class PaymentRequestConverter {
    /**
     * The merchant id is unwrapped through value and the currency is sent as currencyCode.name.
     * showYaBank and usage are fixed to true for every request, whatever the input.
     */
    fun convert(from: CashbackRequest): CashbackRequestDto {
        return CashbackRequestDto(
            checkoutSheet = CheckoutSheet(
                merchantId = from.merchantId.value,
                cartTotal = from.total,
                currencyCode = from.currencyCode.name
            ),
            cardId = from.cardId,
            showYaBank = true,
            usage = true
        )
    }
}
