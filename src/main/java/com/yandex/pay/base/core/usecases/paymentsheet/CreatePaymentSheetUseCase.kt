/*
 * Builds a PaymentSheet for the cart flow by combining merchant data from the config with cart
 * details from the request.
 */
package com.yandex.pay.base.core.usecases.paymentsheet

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.api.extensions.PayLocaleExtensions
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.core.mvi.usecases.DispatchedUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class CreatePaymentSheetUseCase(
    dispatchers: CoroutineDispatchers,
    private val config: BaseConfig,
): DispatchedUseCase<PaymentData.CartFlowData, PaymentSheet>(dispatchers.mainImmediate) {

    /**
     * orderId() and the current locale are evaluated on each call, so the sheet reflects them at
     * creation time; the base class receives dispatchers.mainImmediate.
     */
    override suspend fun run(params: PaymentData.CartFlowData): PaymentSheet =
        PaymentSheet(
            merchantData = config.merchantData,
            currencyCode = params.currencyCode,
            cart = params.cart,
            orderId = params.orderId(),
            locale = PayLocaleExtensions.currentPayLocale(),
            metadata = params.metadata
        )
}
