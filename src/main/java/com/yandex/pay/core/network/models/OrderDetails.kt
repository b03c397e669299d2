/*
 * Serializable order description: currency under currency_code, the cart, and optional required
 * fields and encrypted token.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.api.Currency
import com.yandex.pay.core.network.models.renderdetails.EncryptedToken
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both nullable fields default to null, so JSON lacking required_fields or t still decodes.
 */
@Serializable
internal class OrderDetails(
    @SerialName("currency_code") val currencyCode: Currency,
    val cart: CartDto,
    @SerialName("required_fields") val requiredFields: RequiredFieldsDto? = null,
    @SerialName("t") val encryptedToken: EncryptedToken? = null
) {
    companion object
}
