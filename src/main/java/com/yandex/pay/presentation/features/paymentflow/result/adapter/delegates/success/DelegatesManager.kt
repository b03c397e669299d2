/*
 * List adapter that routes each item to the merchant title, cart item or discount delegate, in
 * that order.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success

internal class DelegatesManager constructor() :
    com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<Any>>(
        merchantTitleAdapterDelegate(),
        cartItemAdapterDelegate(),
        discountAdapterDelegate()
    ) {
    companion object
}
