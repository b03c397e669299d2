/*
 * Loads an order by its payment URL through PayApi and maps it into OrderByUrlDetails.
 * transformRequest copies only the payment URL into the request DTO, and performRequest passes
 * that DTO to PayApi.getOrderByUrl. transformResponse converts the returned order with injected
 * converters for cart, currency, metadata and required fields. Payment methods arrive as strings
 * and are narrowed to the sheet types this code knows.
 */
package com.yandex.pay.base.network.usecases.order

import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.base.core.models.order.OrderByUrlParams
import com.yandex.pay.base.network.converters.ContactsConverter
import com.yandex.pay.base.network.converters.CartConverter
import com.yandex.pay.base.network.converters.CurrencyConverter
import com.yandex.pay.base.network.converters.MetadataConverter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase
import com.yandex.pay.core.network.api.pay.PayApi
import com.yandex.pay.core.network.models.GetOrderByUrlRequestDto
import com.yandex.pay.core.network.models.GetOrderByUrlResponseDto
import com.yandex.pay.core.network.models.paymentsheet.PaymentSheetType
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class GetOrderUseCase(
    dispatchers: CoroutineDispatchers,
    private val api: PayApi,
    private val cartConverter: CartConverter,
    private val metadataConverter: MetadataConverter,
    private val orderRequiredFieldsConverter: ContactsConverter,
    private val currencyCodeConverter: CurrencyConverter
) : RequestResponseUseCase<OrderByUrlParams,
    GetOrderByUrlRequestDto,
    GetOrderByUrlResponseDto,
    OrderByUrlDetails>(dispatchers) {

    override suspend fun performRequest(request: GetOrderByUrlRequestDto): Result<GetOrderByUrlResponseDto> =
        api.getOrderByUrl(request)

    override fun transformRequest(params: OrderByUrlParams): GetOrderByUrlRequestDto {
        return GetOrderByUrlRequestDto(
            paymentUrl = params.paymentUrl
        )
    }

    override fun transformResponse(response: GetOrderByUrlResponseDto): OrderByUrlDetails {
        val order = response.order
        // Currency and cart are reverse-converted, while metadata and required fields go through
        // convert; missing metadata stays null and never reaches its converter. Method names match
        // exactly and case-sensitively, so ["CARD", "card", "SPLIT", "CARD"] becomes {CARD,
        // SPLIT}: the lowercase entry is dropped by mapNotNull and the duplicate collapses in
        // toSet.
        return OrderByUrlDetails(
            orderId = OrderId(order.orderId),
            checkoutOrderId = order.checkoutOrderId,
            currencyCode = currencyCodeConverter.reverse(order.currencyCode),
            cart = cartConverter.reverse(order.cart),
            metadata = order.metadata
                ?.let { metadataConverter.convert(it.value) },
            requiredFields = orderRequiredFieldsConverter.convert(order.requiredFields),
            availablePaymentMethods = response.order.availablePaymentMethods
                .mapNotNull {
                    // Unknown payment method names are skipped
                    when (it) {
                        "CARD" -> PaymentSheetType.CARD
                        "SPLIT" -> PaymentSheetType.SPLIT
                        else -> null
                    }
                }
                .toSet()
        )
    }
}
