package com.yandex.pay.base.core.models.paymentsheet

import com.yandex.pay.base.api.Currency
import com.yandex.pay.base.core.models.renderdetails.Cart

/**
 * Data class that holds all context related to the cart (products list)
 */
internal data class CartDetails internal constructor(
    val currencyCode: Currency,
    val cart: Cart,
)
