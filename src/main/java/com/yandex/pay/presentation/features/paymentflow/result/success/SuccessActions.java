/*
 * Declares no methods, so implementing it requires no code.
 */
package com.yandex.pay.presentation.features.paymentflow.result.success;

public interface SuccessActions {
}
