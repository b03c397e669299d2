/*
 * Suspending fetch of the payment sheet; its result type is never null.
 */
package com.yandex.pay.base.core.repositories.paymentsheet

import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet

internal interface PaymentSheetRepository {
    suspend fun getPaymentSheet(): PaymentSheet
}
