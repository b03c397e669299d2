/*
 * Callback contract with a single no-argument hook for choosing a user.
 */
package com.yandex.pay.base.presentation.features.payment.actionhandlers;

public interface UserSelectionHandler {

    void selectUser();
}
