/*
 * Defines the cart screen's two render states: placeholder rows of a given count, or loaded
 * content.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation

import com.yandex.pay.base.api.Currency
import com.yandex.pay.base.presentation.features.cart.api.models.Amount
import com.yandex.pay.base.presentation.features.cart.api.models.CartItem
import com.yandex.pay.base.presentation.features.cart.api.models.Merchant
import com.yandex.pay.base.presentation.features.cart.api.models.PlusPoints

internal sealed interface CartState {
    data class ShimmerContent(
        val itemCount: Int,
    ) : CartState

    /**
     * A null merchant makes the fragment show a generic cart title instead of a name.
     */
    data class Content(
        val totalAmount: Amount,
        var orderList: List<CartItem>,
        val currencyCode: Currency,
        val plusPoints: PlusPoints?,
        val merchantName: Merchant?,
    ) : CartState
}
