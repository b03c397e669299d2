/*
 * Either no overpayment, or an overpayment carrying its amount as text.
 */
package com.yandex.pay.feature.splitview.model

internal sealed interface OverpaymentStatus {
    object NoOverpayment : OverpaymentStatus
    data class Overpayment(val amount: String) : OverpaymentStatus
}
