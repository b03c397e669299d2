/*
 * Single-method callback that implementers use to react after a successful login.
 */
package com.yandex.pay.base.presentation.features.auth;

public interface AuthListener {

    void onSuccessLogin();
}
