/*
 * Decides whether the selected payment methods may be used: SPLIT is refused in the cart flow, and
 * otherwise every selected method must be available.
 */
package com.yandex.pay.base.button

import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentMethod

internal class PaymentMethodValidator {

    fun validate(
        availablePaymentMethods: List<PaymentMethod>,
        selectedPaymentMethods: List<PaymentMethod>,
        paymentData: PaymentData,
    ): Boolean {

        // SPLIT не допускается при оплате корзиной
        if (paymentData is PaymentData.CartFlowData && selectedPaymentMethods.contains(PaymentMethod.SPLIT)) {
            return false
        }

        // Duplicates are ignored, and an empty selection passes.
        return availablePaymentMethods
            .toSet()
            .containsAll(selectedPaymentMethods)
    }
}
