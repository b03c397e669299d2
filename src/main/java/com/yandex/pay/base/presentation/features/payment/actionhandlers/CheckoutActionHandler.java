/*
 * Callback contract with a single no-argument hook for the checkout action.
 */
package com.yandex.pay.base.presentation.features.payment.actionhandlers;

public interface CheckoutActionHandler {
    void onCheckoutClick();
}
