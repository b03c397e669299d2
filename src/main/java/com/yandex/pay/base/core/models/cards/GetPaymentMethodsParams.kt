/*
 * Options for loading payment methods, where the defaults allow the plus card and the sync
 * callback does nothing.
 */
package com.yandex.pay.base.core.models.cards

internal data class GetPaymentMethodsParams(
    val canOpenPlusCard: Boolean = true,
    val syncCardCallback: suspend (paymentAuthToken: String) -> Unit = {},
)
