/*
 * Builds the domain RenderDetails from the network OrderDetails. Currency goes through
 * CurrencyConverter.reverse, the cart through CartConverter.reverse and the required fields
 * through ContactsConverter.convert, while the encrypted token is copied as it is.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.core.models.renderdetails.RenderDetails
import com.yandex.pay.core.network.models.OrderDetails

internal class RenderDetailsConverter2(
    private val cartConverter: CartConverter,
    private val orderRequiredFieldsConverter: ContactsConverter,
    private val currencyCodeConverter: CurrencyConverter,
) {

    /**
     * CartConverter.reverse calls requireNotNull on the cart total, so an order whose cart has no
     * total throws IllegalArgumentException here.
     */
    fun convert(from: OrderDetails): RenderDetails {
        return RenderDetails(
            currencyCode = currencyCodeConverter.reverse(from.currencyCode),
            cart = cartConverter.reverse(from.cart),
            requiredFields = orderRequiredFieldsConverter.convert(from.requiredFields),
            encryptedToken = from.encryptedToken
        )
    }
}
