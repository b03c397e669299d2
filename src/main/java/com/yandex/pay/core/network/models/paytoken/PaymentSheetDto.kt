/*
 * Payment sheet data sent or read as JSON: country, currency, merchant, order, accepted payment
 * methods and a version number, each under its snake_case key.
 */
package com.yandex.pay.core.network.models.paytoken

import com.yandex.pay.core.network.models.api.ApiRegion
import com.yandex.pay.core.network.models.api.Currency
import com.yandex.pay.core.network.models.MerchantData2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any of the six keys is missing.
 */
@Serializable
internal class PaymentSheetDto(
    @SerialName("country_code")
    val countryCode: ApiRegion,
    @SerialName("currency_code")
    val currencyCode: Currency,
    @SerialName("merchant")
    val merchant: MerchantData2,
    @SerialName("order")
    val order: Order,
    @SerialName("payment_methods")
    val paymentMethods: List<PaymentMethodDto>,
    @SerialName("version")
    val version: Int,
)
