/*
 * Decides whether payment data may be used. Cart-flow data is accepted as is. URL-flow data is
 * accepted only when the backend resolves the payment URL to the merchant id set in the base
 * config, which needs a suspending network call.
 */
package com.yandex.pay.domain.usecases

import com.yandex.pay.PaymentData
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.models.merchant.MerchantIdRequestParams
import com.yandex.pay.base.core.usecases.network.url.BackendUrlUseCase

internal class PaymentDataValidatorImpl(
    private val getMerchantIdByUrlUseCase: BackendUrlUseCase,
    private val baseConfig: BaseConfig,
) : PaymentDataValidator {

    /**
     * Accepts every cart-flow input without inspecting it.
     */
    private fun isCartFlowValid(data: PaymentData.CartFlowData): Boolean {
        return true
    }

    // The payment URL must belong to the configured merchant.
    private suspend fun checkPaymentUrlMerchant(data: PaymentData.PaymentUrlFlowData): Boolean {
        val result = getMerchantIdByUrlUseCase.execute(MerchantIdRequestParams(data.paymentUrl))
        val response = result.getOrNull()
        // A failed lookup gives null and so false; otherwise the ids match only when their wrapped
        // values are equal.
        return response != null && response.merchantId.value == baseConfig.merchantData.id.value
    }

    override suspend fun validate(data: PaymentData): Boolean {
        // The when has no else branch, so it depends on these two cases covering every PaymentData
        // subtype.
        return when (data) {
            is PaymentData.CartFlowData -> isCartFlowValid(data)
            is PaymentData.PaymentUrlFlowData -> checkPaymentUrlMerchant(data)
        }
    }
}
