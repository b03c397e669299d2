/*
 * Holds the JSON body of a cashback request, serialized by kotlinx.serialization under snake_case
 * keys.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.paytoken.PaymentSheetDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The checkout sheet, sheet and card id may be left out, but both flags must be given.
 */
@Serializable
internal class CashbackRequestDto(
    @SerialName("checkout_sheet") val checkoutSheet: CheckoutSheet? = null,
    @SerialName("sheet") val sheet: PaymentSheetDto? = null,
    @SerialName("card_id") val cardId: String? = null,
    @SerialName("show_yabank") val showYaBank: Boolean,
    @SerialName("usage") val usage: Boolean
)
