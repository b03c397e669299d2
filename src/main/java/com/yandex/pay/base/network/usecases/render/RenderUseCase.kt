/*
 * Asks PayApi to render a payment sheet and turns the reply into RenderDetails. transformRequest
 * flattens a PaymentSheet into a RenderRequest, using the injected converters for the cart and the
 * currency code and unwrapping the merchant id, order id and metadata to raw values.
 * performRequest sends that request to render, and transformResponse converts only the response's
 * order.
 */
package com.yandex.pay.base.network.usecases.render

import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.base.core.models.renderdetails.RenderDetails
import com.yandex.pay.base.network.converters.CurrencyConverter
import com.yandex.pay.base.network.converters.PaymentCartConverter
import com.yandex.pay.base.network.converters.RenderDetailsConverter2
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase
import com.yandex.pay.core.network.api.pay.PayApi
import com.yandex.pay.core.network.models.RenderRequest
import com.yandex.pay.core.network.models.RenderResponseDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class RenderUseCase(
    dispatchers: CoroutineDispatchers,
    private val api: PayApi,
    private val paymentCartConverter: PaymentCartConverter,
    private val orderDetailsConverter: RenderDetailsConverter2,
    private val currencyCodeConverter: CurrencyConverter,
) : RequestResponseUseCase<PaymentSheet, RenderRequest, RenderResponseDto, RenderDetails>(dispatchers) {

    override suspend fun performRequest(request: RenderRequest): Result<RenderResponseDto> {
        return api.render(request)
    }

    override fun transformRequest(params: PaymentSheet): RenderRequest {
        val cart = params.cart
        val cartDto = paymentCartConverter.convert(cart)

        // The optional order id and metadata become null when the sheet has none, because ?.value
        // yields null for a null wrapper.
        return RenderRequest(
            merchantId = params.merchantData.id.value,
            currencyCode = currencyCodeConverter.convert(params.currencyCode),
            cart = cartDto,
            orderId = params.orderId?.value,
            metadata = params.metadata?.value,
        )
    }

    /**
     * Fields of RenderResponseDto other than order are not carried into the result.
     */
    override fun transformResponse(response: RenderResponseDto): RenderDetails {
        return orderDetailsConverter.convert(response.order)
    }
}
