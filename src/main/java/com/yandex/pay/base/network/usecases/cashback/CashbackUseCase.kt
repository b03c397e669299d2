/*
 * Requests cashback for a payment. transformRequest converts the domain CashbackRequest into a
 * CashbackRequestDto with PaymentRequestConverter. performRequest sends it through
 * PayApi.getCashback. transformResponse maps the CashbackResponseDto into Cashback with
 * CashbackConverter. All mapping is handed to the injected converters, so the class only wires
 * them to the API.
 */
package com.yandex.pay.base.network.usecases.cashback

import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.cashback.CashbackRequest
import com.yandex.pay.base.network.converters.CashbackConverter
import com.yandex.pay.base.network.converters.PaymentRequestConverter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase
import com.yandex.pay.core.network.api.pay.PayApi
import com.yandex.pay.core.network.models.CashbackRequestDto
import com.yandex.pay.core.network.models.CashbackResponseDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class CashbackUseCase(
    dispatchers: CoroutineDispatchers,
    private val api: PayApi,
    private val cashbackRequestConverter: PaymentRequestConverter,
    private val cashbackResponseConverter: CashbackConverter,
) : RequestResponseUseCase<CashbackRequest, CashbackRequestDto, CashbackResponseDto, Cashback>(
    dispatchers = dispatchers
) {

    override suspend fun performRequest(request: CashbackRequestDto): Result<CashbackResponseDto> {
        // Returns the API's Result unchanged, without retrying or wrapping it.
        return api.getCashback(request)
    }

    override fun transformRequest(params: CashbackRequest): CashbackRequestDto {
        return cashbackRequestConverter.convert(params)
    }

    override fun transformResponse(response: CashbackResponseDto): Cashback {
        return cashbackResponseConverter.convert(response)
    }
}
