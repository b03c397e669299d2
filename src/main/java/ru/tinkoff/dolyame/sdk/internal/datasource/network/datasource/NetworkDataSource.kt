/*
 * Talks to SdkApi for two calls: reading the user's details and creating a bid from a purchase.
 * getUserInfo maps the response into UserInfo and rounds the client limit down to a whole number.
 * createBid builds a CreateBidRequest from the purchase, sends it, and maps the reply through
 * BidResponseMapper. If the call fails with an HTTP error that has a body, that body is parsed as
 * TcbErrorRemote and thrown as a TcbException carrying the status code, the correlation header and
 * a mapped error reason. Any other failure is rethrown as it was caught.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.datasource

import kotlin.math.floor
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import ru.tinkoff.dolyame.sdk.domain.model.DolyamePurchase
import ru.tinkoff.dolyame.sdk.internal.data.datasource.CacheDataSource
import ru.tinkoff.dolyame.sdk.internal.datasource.network.api.SdkApi
import ru.tinkoff.dolyame.sdk.internal.datasource.network.mapper.BidResponseMapper
import ru.tinkoff.dolyame.sdk.internal.datasource.network.mapper.ClientInfoMapper
import ru.tinkoff.dolyame.sdk.internal.datasource.network.model.request.CreateBidRequest
import ru.tinkoff.dolyame.sdk.internal.datasource.network.model.request.OrderItemRemote
import ru.tinkoff.dolyame.sdk.internal.datasource.network.model.request.OrderRemote
import ru.tinkoff.dolyame.sdk.internal.di.impl.provider.DispatcherProvider
import ru.tinkoff.dolyame.sdk.internal.model.Bid
import ru.tinkoff.dolyame.sdk.internal.model.UserInfo
import ru.tinkoff.dolyame.sdk.internal.model.exception.ApiErrorCode
import ru.tinkoff.dolyame.sdk.internal.model.exception.ApiErrorReason
import ru.tinkoff.dolyame.sdk.internal.model.exception.TcbErrorRemote
import ru.tinkoff.dolyame.sdk.internal.model.exception.TcbException

/**
 * Сетевой источник данных: информация о пользователе и создание заявки
 */
internal class NetworkDataSource(
    private val sdkApi: SdkApi,
    private val dispatcherProvider: DispatcherProvider,
    val json: Json
) : CacheDataSource {

    override suspend fun getUserInfo(): UserInfo {
        val response = sdkApi.getUserInfo()
        // A null clientLimit stays null. Otherwise it is rounded down, so 15000.75 becomes 15000,
        // and toInt clamps values outside the Int range.
        return UserInfo(
            firstName = response.firstName,
            clientLimit = response.clientLimit?.let { floor(it.toDouble()).toInt() },
            needPersonalInfoUpdate = response.needPersonalInfoUpdate
        )
    }

    override suspend fun createBid(dolyamePurchase: DolyamePurchase): Bid {
        // Copies the order field by field. The mcc is sent as text, so 5411 becomes "5411". A
        // blank notificationUrl is sent as null, the same as a missing one.
        val request = CreateBidRequest(
            order = OrderRemote(
                id = dolyamePurchase.order.id,
                amount = dolyamePurchase.order.amount,
                prepaidAmount = dolyamePurchase.order.prepaidAmount,
                items = dolyamePurchase.order.items.map { item ->
                    OrderItemRemote(
                        name = item.name,
                        quantity = item.quantity,
                        price = item.price,
                        sku = item.sku,
                    )
                }
            ),
            mcc = dolyamePurchase.order.mcc.toString(),
            clientInfo = ClientInfoMapper.toRemote(dolyamePurchase.clientInfo),
            notificationUrl = dolyamePurchase.partner.notificationUrl?.takeIf { it.isNotBlank() }
        )
        // The catch takes Throwable, so a failure from either the request or the mapper goes
        // through the branch below before it leaves the method.
        return try {
            val response = sdkApi.createBid(request)
            BidResponseMapper.toBid(response)
        } catch (ex: Throwable) {
            val exceptionFromServer = if (ex is HttpException) {
                // Reads the raw error body as text. A response without a body leaves this null,
                // and the caught exception is then rethrown.
                val errorBodyAsJson = ex.response()?.errorBody()?.string()
                if (errorBodyAsJson != null) {
                    // Taken from the x-correlation-id response header, and null when that header
                    // is absent.
                    val correlationId = ex.response()?.headers()?.get("x-correlation-id")
                    // If the body is not valid TcbErrorRemote JSON, decoding throws here, and that
                    // exception leaves the method instead of ex.
                    val tcbError = json.decodeFromString<TcbErrorRemote>(errorBodyAsJson)
                    // The details field falls back to an empty map when the server sends none.
                    TcbException(
                        responseCode = ex.code(),
                        code = tcbError.code,
                        errorDetailCode = when (tcbError.errorDetailCode) {
                            // There is no else branch, so any new ApiErrorCode value must be
                            // mapped here or this stops compiling.
                            ApiErrorCode.OPERATION_LESS_THAN_RUBLE -> ApiErrorReason.LESS_THAN_RUBLE
                            ApiErrorCode.ORDER_ITEMS_TOTAL_VS_AMOUNT_DIFFERENCE -> ApiErrorReason.HAVE_ITEMS_DIFFERENCE
                            ApiErrorCode.ORDER_AMOUNT_VS_AMOUNT_PREPAID_DIFFERENCE -> ApiErrorReason.HAVE_SUM_DIFFERENCE
                            ApiErrorCode.WRONG_PERSON_DATA -> ApiErrorReason.WRONG_PERSON_DATA
                            ApiErrorCode.NO_PARTNER_FOR_CLIENT -> ApiErrorReason.NO_PARTNER_FOR_CLIENT
                            ApiErrorCode.UNKNOWN -> ApiErrorReason.UNKNOWN
                        },
                        correlationId = correlationId,
                        errorMessage = tcbError.message,
                        details = tcbError.details ?: emptyMap()
                    )
                } else {
                    null
                }
            } else {
                null
            }
            // The TcbException built from the server body wins. Non-HTTP errors, and HTTP errors
            // without a body, are rethrown unchanged.
            throw exceptionFromServer ?: ex
        }
    }
}
