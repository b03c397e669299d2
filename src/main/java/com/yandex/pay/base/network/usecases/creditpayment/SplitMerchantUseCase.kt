/*
 * Fetches split-payment data for a merchant through PayApi. The overrides line up by type:
 * transformRequest builds the request DTO from a MerchantId, performRequest passes it to PayApi
 * and returns its Result unchanged, and transformResponse reduces the response DTO to a
 * SplitMerchantData. The dispatchers are only handed on to the RequestResponseUseCase base class.
 */
package com.yandex.pay.base.network.usecases.creditpayment

import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.core.models.merchant.split.SplitMerchantData
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase
import com.yandex.pay.core.network.api.pay.PayApi
import com.yandex.pay.core.network.models.merchant.GetSplitMerchantDataResponseDto
import com.yandex.pay.core.network.request.merchant.GetSplitMerchantDataRequest
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class SplitMerchantUseCase(
    dispatchers: CoroutineDispatchers,
    private val api: PayApi
) : RequestResponseUseCase<
    MerchantId,
    GetSplitMerchantDataRequest,
    GetSplitMerchantDataResponseDto,
    SplitMerchantData
    >(dispatchers) {

    override suspend fun performRequest(request: GetSplitMerchantDataRequest): Result<GetSplitMerchantDataResponseDto> {
        return api.getSplitMerchantData(request)
    }

    override fun transformRequest(params: MerchantId): GetSplitMerchantDataRequest {
        // Only the raw value of the MerchantId goes into the request.
        return GetSplitMerchantDataRequest(params.value)
    }

    override fun transformResponse(response: GetSplitMerchantDataResponseDto): SplitMerchantData {
        return SplitMerchantData(
            id = response.splitMerchantId,
        )
    }
}
