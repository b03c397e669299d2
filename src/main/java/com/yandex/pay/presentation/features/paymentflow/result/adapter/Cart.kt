/*
 * Holds a cart section of the payment result: the merchant title, the products in the cart and a
 * total discount that may be null.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.Discount
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.MerchantTitle
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.Product

data class Cart(
    val merchantTitle: MerchantTitle,
    val cartItemList: List<Product>,
    val totalDiscount: Discount?
)
