package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment;

/**
 * Single accessor for the current OneButtonScreenState.
 */
public interface OneButtonScreenStateHolder {

    OneButtonScreenState getOneButtonScreenState();
}
