/*
 * Exposes the one-button screen's OneButtonScreenState.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment

internal interface OneButtonScreenStateHolder {

    val oneButtonScreenState: OneButtonScreenState
}
