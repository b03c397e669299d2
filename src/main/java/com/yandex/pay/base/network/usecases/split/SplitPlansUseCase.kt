/*
 * Fetches the split plans offered for an order through PayApi. It builds the request DTO from the
 * domain request and turns the response DTO back into domain split plans. The three overrides
 * supply these steps to RequestResponseUseCase, which runs on the given dispatchers.
 */
package com.yandex.pay.base.network.usecases.split

import com.yandex.pay.base.core.models.split.SplitPlans
import com.yandex.pay.base.core.models.split.SplitPlansRequest
import com.yandex.pay.base.network.converters.CurrencyConverter
import com.yandex.pay.base.network.converters.SplitConverter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase
import com.yandex.pay.core.network.api.pay.PayApi
import com.yandex.pay.core.network.models.split.SplitPlansRequestDto
import com.yandex.pay.core.network.models.split.SplitPlansResponseDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import java.text.ParseException

internal class SplitPlansUseCase(
    dispatchers: CoroutineDispatchers,
    private val api: PayApi,
    private val currencyCodeConverter: CurrencyConverter,
    private val bnplSplitPlanConverter: SplitConverter
) : RequestResponseUseCase<SplitPlansRequest, SplitPlansRequestDto, SplitPlansResponseDto, SplitPlans>(dispatchers) {

    override suspend fun performRequest(request: SplitPlansRequestDto): Result<SplitPlansResponseDto> {
        return api.getSplitPlans(request)
    }

    /**
     * The merchant id is unwrapped to its raw value, the currency code goes through
     * CurrencyConverter, and the order amount is passed as is.
     */
    override fun transformRequest(params: SplitPlansRequest): SplitPlansRequestDto {
        return SplitPlansRequestDto(
            merchantId = params.merchantId.value,
            currencyCode = currencyCodeConverter.convert(params.currencyCode),
            orderAmount = params.orderAmount
        )
    }

    /**
     * Declares ParseException, which the split converter may raise while mapping the response.
     */
    @Throws(ParseException::class)
    override fun transformResponse(response: SplitPlansResponseDto): SplitPlans {
        return bnplSplitPlanConverter.convert(response)
    }
}
