/*
 * Pairs a number of payments with a PaymentPeriod kind.
 */
package com.yandex.pay.feature.splitview.model

internal data class PaymentsInterval(val count: Int, val type: PaymentPeriod)
