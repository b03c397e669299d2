package com.yandex.pay.base.core.usecases.publicdata

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.PublicDataParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

/**
 * The merchant id is fixed at construction, so every request made here uses the same merchant.
 */
internal class PublicDataProvider(
    private val merchantData: MerchantData,
    private val getPublicDataUseCase: GetPublicDataUseCase,
) {

    /**
     * Get available payment methods from the backend.
     * This method will always return a [Flow] with exactly one value, an empty list if the request failed.
     * @return available payment methods as [Flow]
     */
    suspend fun getAvailablePaymentMethods() =
        listOf(
            getPublicDataUseCase.execute(PublicDataParams(merchantData.id))
                .getOrNull()
                ?.availablePaymentMethods
                .orEmpty()
        ).asFlow()
}
