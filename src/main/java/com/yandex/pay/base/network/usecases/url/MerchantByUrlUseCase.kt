/*
 * Resolves a merchant from a URL: the caller's params become a GetMerchantIdByUrlRequestDto,
 * PayApi sends it, and the reply is mapped to a MerchantIdRequestResponse. The class only fills in
 * the request, call and response hooks of RequestResponseUseCase, and hands the dispatchers
 * straight to that base class.
 */
package com.yandex.pay.base.network.usecases.url

import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.core.models.merchant.MerchantIdRequestParams
import com.yandex.pay.base.core.models.merchant.MerchantIdRequestResponse
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase
import com.yandex.pay.core.network.api.pay.PayApi
import com.yandex.pay.core.network.models.GetMerchantIdByUrlRequestDto
import com.yandex.pay.core.network.models.GetMerchantIdResponseDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class MerchantByUrlUseCase(
    dispatchers: CoroutineDispatchers,
    private val payApi: PayApi
) : RequestResponseUseCase<MerchantIdRequestParams, GetMerchantIdByUrlRequestDto, GetMerchantIdResponseDto, MerchantIdRequestResponse>(
    dispatchers
) {

    override suspend fun performRequest(request: GetMerchantIdByUrlRequestDto): Result<GetMerchantIdResponseDto> {
        // The Result from PayApi comes back unchanged, so a failed call is not retried or wrapped
        // here.
        return payApi.getMerchantIdByUrl(request)
    }

    override fun transformRequest(params: MerchantIdRequestParams): GetMerchantIdByUrlRequestDto {
        return GetMerchantIdByUrlRequestDto(params.url)
    }

    override fun transformResponse(response: GetMerchantIdResponseDto): MerchantIdRequestResponse {
        // Only the merchant id is wrapped, in MerchantId; the full payment URL and order token
        // pass through as they are.
        return MerchantIdRequestResponse(
            MerchantId(response.merchantId),
            response.fullPaymentUrl,
            response.orderToken
        )
    }
}
