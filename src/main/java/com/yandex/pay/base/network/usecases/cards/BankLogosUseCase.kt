/*
 * Loads bank logos from the pay API and turns each BankLogoDto into a BankLogo through
 * CardLogoConverter, passing the dispatchers on to the UnitRequestUseCase base.
 */
package com.yandex.pay.base.network.usecases.cards

import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.network.converters.CardLogoConverter
import com.yandex.pay.core.mvi.usecases.UnitRequestUseCase
import com.yandex.pay.core.network.api.pay.PayApi
import com.yandex.pay.core.network.models.BankLogoDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class BankLogosUseCase(
    dispatchers: CoroutineDispatchers,
    private val bankLogosConverter: CardLogoConverter,
    private val api: PayApi,
) : UnitRequestUseCase<Map<String, BankLogoDto>, Map<String, BankLogo>>(dispatchers = dispatchers) {

    override suspend fun performRequest(): Result<Map<String, BankLogoDto>> = api.getBankLogos()

    /**
     * Only the values are converted and the keys pass through unchanged, so an empty response
     * gives an empty map.
     */
    override fun transformResponse(response: Map<String, BankLogoDto>): Map<String, BankLogo> =
        response.mapValues { (_, value) -> bankLogosConverter.convert(value) }
}
