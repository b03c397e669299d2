package com.yandex.pay.core.network.models.paytoken

import com.yandex.pay.core.network.models.api.CountryCodeDto
import com.yandex.pay.core.network.models.api.CurrencyCodeDto
import com.yandex.pay.core.network.models.MerchantData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys are snake_case through SerialName, and no field has a default, so a payload missing any key
 * fails to decode.
 */
@Serializable
internal class PaymentSheetDto(
    @SerialName("country_code")
    val countryCode: CountryCodeDto,
    @SerialName("currency_code")
    val currencyCode: CurrencyCodeDto,
    @SerialName("merchant")
    val merchant: MerchantData,
    @SerialName("order")
    val order: Order,
    @SerialName("payment_methods")
    val paymentMethods: List<PaymentMethodDto>,
    @SerialName("version")
    val version: Int,
)
