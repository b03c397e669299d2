package com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter

// Shimmer rows have no data to bind.
internal object ShimmerEmptyHandler : (List<Any>) -> Unit {
    /**
     * Payloads are ignored, so partial updates leave the row unchanged.
     */
    override fun invoke(payloads: List<Any>) = Unit
}
