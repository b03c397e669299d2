/*
 * Callback contract with a single no-argument hook for the cart-opening action.
 */
package com.yandex.pay.base.presentation.features.payment.actionhandlers;

public interface CartActionHandler {

    void onOpenCartClick();
}
