/*
 * Bind callback that ignores its payloads and changes nothing, for rows with no item data to show.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

internal object EmptyListHandler : (List<Any?>) -> Unit {
    override fun invoke(payloads: List<Any?>) {
        // do nothing
    }
}
