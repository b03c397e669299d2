/*
 * Describes the JSON body of a create request, mapping camelCase properties to snake_case keys
 * through SerialName; every property is private, so values are only set through the constructor.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.api.Currency
import com.yandex.pay.core.network.models.renderdetails.EncryptedToken
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The last three fields default to null, so callers may omit them; the encrypted token goes under
 * the short key t.
 */
@Serializable
internal class CreateRequest(
    @SerialName("merchant_id") private val merchantId: String,
    @SerialName("currency_code") private val currencyCode: Currency,
    private val cart: CartDto,
    @SerialName("payment_method") private val paymentMethod: CardPaymentSheet,
    @SerialName("order_amount") private val orderAmount: String,
    @SerialName("t") private val encryptedToken: EncryptedToken? = null,
    @SerialName("billing_contact") private val billingContact: BillingContact? = null,
    private val metadata: String? = null,
)
