/*
 * Everything needed to render a payment: currency, cart, which contact fields are required, and an
 * optional encrypted token.
 */
package com.yandex.pay.base.core.models.renderdetails

import com.yandex.pay.base.api.Currency
import com.yandex.pay.core.network.models.renderdetails.EncryptedToken

internal data class RenderDetails(
    val currencyCode: Currency,
    val cart: Cart,
    val requiredFields: RequiredFields,
    val encryptedToken: EncryptedToken?,
)
