/*
 * Fetches the cashback shown on the pay button for a merchant. transformRequest unwraps
 * MerchantData into the network MerchantData2. performRequest sends it without auth.
 * transformResponse turns the returned fraction into a percent string for display.
 */
package com.yandex.pay.base.network.usecases.cashback

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.cashback.ButtonCashback
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase
import com.yandex.pay.core.network.api.pay.PayApi
import com.yandex.pay.core.network.models.ButtonCashbackDto
import com.yandex.pay.core.network.models.MerchantData2
import com.yandex.pay.core.network.request.cashback.ButtonCashbackRequest
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class ButtonCashbackUseCase(
    dispatchers: CoroutineDispatchers,
    private val api: PayApi,
) : RequestResponseUseCase<MerchantData, MerchantData2, ButtonCashbackDto, ButtonCashback>(
    dispatchers = dispatchers
) {

    override suspend fun performRequest(request: MerchantData2): Result<ButtonCashbackDto> {
        return api.getButtonCashback(
            ButtonCashbackRequest(request) {
                useAuth = false
            }
        )
    }

    override fun transformRequest(params: MerchantData): MerchantData2 {
        // Takes the .value of each field; a missing url stays null rather than failing.
        return MerchantData2(params.id.value, params.name.value, params.url?.value)
    }

    override fun transformResponse(response: ButtonCashbackDto): ButtonCashback {
        return ButtonCashback(value = formatCashback(response.value))
    }

    // Turns a fraction into a percent string with at most one decimal; "0" when absent or not positive.
    private fun formatCashback(value: String?): String {
        return value?.toDouble()?.times(100)?.takeIf { it > 0 }
            ?.let { String.format("%.1f", it) }?.replace(",", ".")?.replace(".0", "")
            ?: "0"
    }

}
