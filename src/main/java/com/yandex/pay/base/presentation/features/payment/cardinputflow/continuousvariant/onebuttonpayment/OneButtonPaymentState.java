/*
 * Lists the four states a one-button payment can be in.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment;

public enum OneButtonPaymentState {
    Error,
    Loading,
    Normal,
    Processing
}
