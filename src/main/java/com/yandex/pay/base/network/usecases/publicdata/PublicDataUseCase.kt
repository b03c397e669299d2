/*
 * Loads a merchant's public data from PayApi through a RequestResponseUseCase whose type arguments
 * chain the steps: transformRequest turns PublicDataParams into a PublicDataRequest,
 * performRequest sends that to getPublicData and yields a Result, and transformResponse maps the
 * response DTO to the output type, which here is the same DTO.
 */
package com.yandex.pay.base.network.usecases.publicdata

import com.yandex.pay.base.core.models.PublicDataParams
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase
import com.yandex.pay.core.network.api.pay.PayApi
import com.yandex.pay.core.network.models.publicdata.PublicDataResponseDto
import com.yandex.pay.core.network.request.publicdata.PublicDataRequest
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class PublicDataUseCase(
    dispatchers: CoroutineDispatchers,
    private val api: PayApi,
) : RequestResponseUseCase<PublicDataParams, PublicDataRequest, PublicDataResponseDto, PublicDataResponseDto>(dispatchers) {

    override suspend fun performRequest(request: PublicDataRequest): Result<PublicDataResponseDto> {
        return api.getPublicData(request)
    }

    override fun transformRequest(params: PublicDataParams): PublicDataRequest {
        // Public data is requested without authorization
        return PublicDataRequest(params.merchantId.value) {
            useAuth = false
        }
    }

    override fun transformResponse(response: PublicDataResponseDto): PublicDataResponseDto {
        return response
    }
}
