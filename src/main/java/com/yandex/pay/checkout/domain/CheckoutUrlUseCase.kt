/*
 * Builds the HTTPS URL and request headers used to open the mobile web checkout, running on the IO
 * dispatcher. run first requires an authorized state. It then loads the payment sheet from the
 * repository and converts it to a DTO. The DTO is wrapped in a connection message, serialized to
 * JSON and embedded as a query parameter, next to a random digit string and the session id. The
 * result is returned as a Result holding the URL and an OAuth header.
 */
package com.yandex.pay.checkout.domain

import android.net.Uri
import com.yandex.pay.base.core.repositories.paymentsheet.PaymentSheetRepository
import com.yandex.pay.checkout.converters.PaymentSheetConverter
import com.yandex.pay.checkout.models.CheckoutLoadingData
import com.yandex.pay.checkout.models.ConnectionMessageDto
import com.yandex.pay.checkout.models.PostMessageDto
import com.yandex.pay.checkout.models.TextValue
import com.yandex.pay.checkout.models.WebPaymentSheetDto
import com.yandex.pay.core.auth.model.AuthState
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.mvi.usecases.DispatchedUseCase
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl
import com.yandex.pay.core.network.common.UrlScheme
import com.yandex.pay.core.network.models.session.SessionIdBox
import com.yandex.pay.core.network.serializer.JsonSerializer
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlin.reflect.typeOf

internal class CheckoutUrlUseCase(
    dispatchers: CoroutineDispatchers,
    private val baseUrl: PayApiBaseUrl,
    private val authority: TextValue,
    private val authFacade: IAuthFacade,
    private val serializer: JsonSerializer,
    private val sessionId: SessionIdBox,
    private val paymentSheetRepository: PaymentSheetRepository,
    private val webPaymentSheetConverter: PaymentSheetConverter,
) : DispatchedUseCase<Unit, Result<CheckoutLoadingData>>(dispatchers.io) {
    /**
     * Draws each of the 19 characters independently from '0' to '9', so leading zeros are
     * possible. Every call gives a fresh value.
     */
    private fun generateYmuid(): String {
        val digits = ('0'..'9').toList()

        return (1..19)
            .map { digits.random() }
            .joinToString("")
    }

    private suspend fun loadPaymentSheet(): WebPaymentSheetDto {
        return paymentSheetRepository.getPaymentSheet().let(webPaymentSheetConverter::convert)
    }

    /**
     * The auth check comes before loadPaymentSheet, so an unauthorized state returns a failure
     * without touching the repository. Exceptions from loading or serializing are not caught in
     * this method.
     */
    override suspend fun run(args: Unit): Result<CheckoutLoadingData> {
        val authState = authFacade.currentState
        if (authState !is AuthState.Authorized) {
            return Result.failure(
                IllegalArgumentException("empty oauth token")
            )
        }

        val authToken = authState.token.value

        val urlBuilder = Uri.Builder()

        val paymentSheet = loadPaymentSheet()
        val connectionMessage = ConnectionMessageDto(PostMessageDto.payment(paymentSheet), "*", baseUrl.value)
        // typeOf keeps the generic argument, so the serializer receives
        // ConnectionMessageDto<PostMessageDto> rather than an erased type.
        val connectionMessageJson = serializer.encodeToJson(
            connectionMessage,
            typeOf<ConnectionMessageDto<PostMessageDto>>()
        )

        // appendQueryParameter percent-encodes each value, so the JSON in __YP__ stays a single
        // query parameter.
        urlBuilder.scheme(UrlScheme.SCHEME_HTTPS.value)
            .authority(authority.value)
            .path("/web/mobile/checkout")
            .appendQueryParameter("ymuid", generateYmuid())
            .appendQueryParameter("msid", sessionId.value)
            .appendQueryParameter("mcid", "0")
            .appendQueryParameter("__YP__", connectionMessageJson)

        val url = urlBuilder.toString()

        // The token travels only in this header and never in the URL.
        val headers = mapOf("Authorization" to "OAuth $authToken")

        return Result.success(CheckoutLoadingData(url, headers))
    }
}
