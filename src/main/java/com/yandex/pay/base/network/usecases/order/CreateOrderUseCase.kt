/*
 * Creates a card order through PayApi and maps the created order into OrderDetails.
 * transformRequest assembles a CreateRequest from an OrderPaymentContext, taking merchant and
 * metadata from its payment sheet and currency, cart, amount and token from its render details.
 * performRequest sends that request through PayApi.create. transformResponse maps the returned
 * order back with the same converters used in reverse, so each converter's two directions must
 * stay consistent.
 */
package com.yandex.pay.base.network.usecases.order

import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.core.models.order.OrderDetails
import com.yandex.pay.base.core.models.order.OrderPaymentContext
import com.yandex.pay.base.network.converters.CartConverter
import com.yandex.pay.base.network.converters.ContactConverter
import com.yandex.pay.base.network.converters.CurrencyConverter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase
import com.yandex.pay.core.network.api.pay.PayApi
import com.yandex.pay.core.network.models.CardPaymentSheet
import com.yandex.pay.core.network.models.CreateRequest
import com.yandex.pay.core.network.models.CreateResponseDto
import com.yandex.pay.core.network.models.paymentsheet.PaymentSheetType
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class CreateOrderUseCase(
    dispatchers: CoroutineDispatchers,
    private val api: PayApi,
    private val cartConverter: CartConverter,
    private val userContactConverter: ContactConverter,
    private val currencyCodeConverter: CurrencyConverter
) : RequestResponseUseCase<OrderPaymentContext, CreateRequest, CreateResponseDto, OrderDetails>(dispatchers) {

    override suspend fun performRequest(request: CreateRequest): Result<CreateResponseDto> =
        api.create(request)

    override fun transformRequest(params: OrderPaymentContext): CreateRequest {
        // The payment method is always CARD here, whatever the sheet offers, and the order amount
        // is the cart's own total, so amount and converted cart come from one source; billing
        // contact and metadata are sent as null when the user contact or the sheet's metadata is
        // null.
        return CreateRequest(
            merchantId = params.paymentSheet.merchantData.id.value,
            currencyCode = currencyCodeConverter.convert(params.renderDetails.currencyCode),
            cart = cartConverter.convert(params.renderDetails.cart),
            paymentMethod = CardPaymentSheet(type = PaymentSheetType.CARD),
            orderAmount = params.renderDetails.cart.total,
            encryptedToken = params.renderDetails.encryptedToken,
            billingContact = params.userContact?.let { userContactConverter.convert(it) },
            metadata = params.paymentSheet.metadata?.value,
        )
    }

    override fun transformResponse(response: CreateResponseDto): OrderDetails {
        val order = response.order
        // Currency and cart go through reverse, the opposite direction to transformRequest, and
        // the raw order id is wrapped in OrderId.
        return OrderDetails(
            orderId = OrderId(order.orderId),
            checkoutOrderId = order.checkoutOrderId,
            currencyCode = currencyCodeConverter.reverse(order.currencyCode),
            cart = cartConverter.reverse(order.cart),
        )
    }
}
