/*
 * Bind callback for shimmer rows that ignores payloads and does nothing, since the placeholder
 * shows no item data.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

internal object ShimmerListHandler : (List<Any?>) -> Unit {
    override fun invoke(payloads: List<Any?>) {
        // do nothing
    }
}
