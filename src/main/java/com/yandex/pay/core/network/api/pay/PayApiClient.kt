/*
 * Implements the Pay service calls, turning each server reply into a Result. Each public method
 * wraps its input in an ApiRequest, sends it through the NetworkRouter as ServiceType.Pay, and
 * passes the work through the private executeRequest, which times it and hands the request, Result
 * and duration to the RequestLogger. Most methods decode a successful body as Payload<T> and
 * return its data, decode an error body as Payload<ErrorResponse> into a
 * DetailedServerErrorException, and report a missing body as EmptyResponseException. deleteContact
 * and bindSession check only the status through unitCheck. syncCard retries on failure, and
 * checkTransaction hands its request to Polling through PayPollingLambda, which reads the client's
 * router, serializer and polling options.
 */
package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.common.NetworkRouter
import com.yandex.pay.core.network.common.ServiceType
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.exceptions.NetworkException.DetailedServerErrorException
import com.yandex.pay.core.network.exceptions.NetworkException.EmptyResponseException
import com.yandex.pay.core.network.logger.RequestLogger
import com.yandex.pay.core.network.models.BankLogoDto
import com.yandex.pay.core.network.models.ButtonCashbackDto
import com.yandex.pay.core.network.models.CashbackRequestDto
import com.yandex.pay.core.network.models.CashbackResponseDto
import com.yandex.pay.core.network.models.ContactsResponse
import com.yandex.pay.core.network.models.ContactsUpdateResponseDto
import com.yandex.pay.core.network.models.CreateRequest
import com.yandex.pay.core.network.models.CreateResponseDto
import com.yandex.pay.core.network.models.GetMerchantIdByUrlRequestDto
import com.yandex.pay.core.network.models.GetMerchantIdResponseDto
import com.yandex.pay.core.network.models.GetOrderByUrlRequestDto
import com.yandex.pay.core.network.models.GetOrderByUrlResponseDto
import com.yandex.pay.core.network.models.PayData
import com.yandex.pay.core.network.models.Payload
import com.yandex.pay.core.network.models.RenderRequest
import com.yandex.pay.core.network.models.RenderResponseDto
import com.yandex.pay.core.network.models.SessionBindingRequest
import com.yandex.pay.core.network.models.StartTrxRequestDto
import com.yandex.pay.core.network.models.StartTrxResponseDto
import com.yandex.pay.core.network.models.SyncUserCardRequestDto
import com.yandex.pay.core.network.models.UserCardDto
import com.yandex.pay.core.network.models.UserCardsDto
import com.yandex.pay.core.network.models.UserInfoDto
import com.yandex.pay.core.network.models.UserSettingsResponse
import com.yandex.pay.core.network.models.merchant.GetSplitMerchantDataResponseDto
import com.yandex.pay.core.network.models.publicdata.PublicDataResponseDto
import com.yandex.pay.core.network.models.split.SplitPlansRequestDto
import com.yandex.pay.core.network.models.split.SplitPlansResponseDto
import com.yandex.pay.core.network.models.time.TimedValue
import com.yandex.pay.core.network.models.transaction.TransactionId
import com.yandex.pay.core.network.polling.Polling
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.polling.PollingStatus
import com.yandex.pay.core.network.request.ApiRequest
import com.yandex.pay.core.network.request.cardbinding.SyncUserCardRequest
import com.yandex.pay.core.network.request.cashback.ButtonCashbackRequest
import com.yandex.pay.core.network.request.cashback.CashbackRequest
import com.yandex.pay.core.network.request.common.BankLogosRequest
import com.yandex.pay.core.network.request.merchant.GetSplitMerchantDataRequest
import com.yandex.pay.core.network.request.publicdata.PublicDataRequest
import com.yandex.pay.core.network.request.split.SplitPlansRequest
import com.yandex.pay.core.network.request.transaction.CheckTransactionRequest
import com.yandex.pay.core.network.request.transaction.CreateOrderRequest
import com.yandex.pay.core.network.request.transaction.GetMerchantIdByUrlRequest
import com.yandex.pay.core.network.request.transaction.GetOrderByUrlRequest
import com.yandex.pay.core.network.request.transaction.SetUserSettingsRequest
import com.yandex.pay.core.network.request.transaction.StartTransactionRequest
import com.yandex.pay.core.network.request.user.CreateContactRequest
import com.yandex.pay.core.network.request.user.DeleteContactRequest
import com.yandex.pay.core.network.request.user.UpdateContactRequest
import com.yandex.pay.core.network.request.user.UserCardsRequest
import com.yandex.pay.core.network.request.user.UserContactsRequest
import com.yandex.pay.core.network.request.user.UserInfoRequest
import com.yandex.pay.core.network.request.user.UserSettingsRequest
import com.yandex.pay.core.network.response.error.ErrorResponse
import com.yandex.pay.core.network.serializer.JsonSerializer
import com.yandex.pay.core.network.serializer.decodeFromJson
import com.yandex.pay.core.network.utils.TimeUtils
import kotlin.reflect.typeOf

/**
 * Adapts a polling status callback to the block shape that executeRequest takes, so
 * checkTransaction can pass invoke as its block. It reads networkFacade, payEnvironment,
 * serializer and pollingOptions from the PayApiClient it is given, so those members must stay
 * visible outside the client.
 */
internal class PayPollingLambda(private val pollingFn: suspend (PayData) -> PollingStatus, private val gateway: PayApiClient) {
    /**
     * Performs one fetch for the polling: it sends the request and either returns the decoded
     * PayData or throws. Unlike the client's other calls it does not wrap its work in runCatching,
     * so every failure leaves as an exception for Polling.startPolling to receive.
     */
    class PayPollingRequest(private val gateway: PayApiClient, private val request: ApiRequest) {
        suspend operator fun invoke(): PayData {
            val response = gateway.networkFacade.executeRequest(request, gateway.payEnvironment)
            // The body is read into a string once, before the status is checked, and that one
            // string serves both the error decoding and the success decoding below; a missing body
            // throws EmptyResponseException whatever the status code was.
            val responseBody = response.responseBody?.string() ?: throw NetworkException.EmptyResponseException(response.requestName, response.requestId)
            if (!response.successfulCheck()) {
                // A non-success reply is decoded as an error payload and its data goes into
                // DetailedServerErrorException; if the text is not a valid error payload, the
                // serializer's own exception propagates instead.
                val data = (gateway.serializer.decodeFromJson(responseBody, typeOf<Payload<ErrorResponse>>()) as Payload<ErrorResponse>).data
                throw NetworkException.DetailedServerErrorException(
                    response.requestName,
                    response.requestId,
                    response.responseCode,
                    data
                )
            }
            // On success the same string is decoded as Payload<PayData>, and only its data field
            // is returned.
            return (gateway.serializer.decodeFromJson(responseBody, typeOf<Payload<PayData>>()) as Payload<PayData>).data
        }

        /**
         * Returns isSuccessful unchanged, so the status test above is the same one the client's
         * other calls use.
         */
        private fun com.yandex.pay.core.network.common.NetworkResponse.successfulCheck(): Boolean = isSuccessful
    }
    /**
     * Starts polling with a new PayPollingRequest bound to this request, together with the
     * caller's status callback and the client's pollingOptions; the Result from
     * Polling.startPolling is returned as is, so executeRequest logs whatever the polling
     * produced.
     */
    suspend operator fun invoke(request: ApiRequest): Result<PayData> = Polling.startPolling(
        PayPollingRequest(gateway, request)::invoke,
        pollingFn,
        gateway.pollingOptions
    )
}

/**
 * Holds no mutable state of its own: each call builds its own request and reads its own response,
 * so calls share only the injected router, logger, serializer and polling options.
 */
internal class PayApiClient(
    internal val networkFacade: NetworkRouter,
    private val requestsLogger: RequestLogger,
    internal val pollingOptions: PollingOptions,
    internal val serializer: JsonSerializer,
) : PayApi {

    /**
     * BankLogosRequest takes no arguments, so every call sends the same request; the result is the
     * string-keyed map decoded from the payload's data.
     */
    override suspend fun getBankLogos(): Result<Map<String, BankLogoDto>> = executeRequest(
        request = BankLogosRequest(),
    ) { request ->
        runCatching {
            // The router is told to use the Pay service through payEnvironment; any exception it
            // throws, such as a transport error, is caught by runCatching and becomes the returned
            // failure.
            val response = networkFacade.executeRequest(request, payEnvironment)

            // The elvis branch below runs only when responseBody is null, because both branches of
            // this let block either produce a non-null Result or throw.
            response.responseBody?.let { body ->
                if (response.isSuccessful) {
                    // Each branch reads the body text only once, so the success path and the error
                    // path each consume it a single time.
                    val data = serializer.decodeFromJson<Payload<Map<String, BankLogoDto>>>(body.string())
                    Result.success(data.data)
                } else {
                    // A non-success reply is expected to carry an error payload; if that payload
                    // cannot be decoded, the serializer's exception becomes the failure in place
                    // of DetailedServerErrorException, so callers may see either type.
                    val error = serializer.decodeFromJson<Payload<ErrorResponse>>(body.string())
                    throw DetailedServerErrorException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        code = response.responseCode,
                        details = error.data,
                    )
                }
            } ?: throw EmptyResponseException(
                requestName = response.requestName,
                requestId = response.requestId,
            )
        }.getOrElse {
            // runCatching yields a Result that wraps the inner Result; getOrElse returns the inner
            // success or failure, or turns a thrown exception into Result.failure, so this block
            // never throws. Example: a reply with status 500 and a valid error body ends here as a
            // failure holding DetailedServerErrorException with code 500.
            Result.failure(it)
        }
    }

    /**
     * The public CreateRequest model is wrapped in CreateOrderRequest before sending; the decoding
     * and error handling are the same as in getBankLogos, and the payload yields a
     * CreateResponseDto.
     */
    override suspend fun create(request: CreateRequest): Result<CreateResponseDto> = executeRequest(
        request = CreateOrderRequest(request),
    ) { req ->
        runCatching {
            val response = networkFacade.executeRequest(req, payEnvironment)

            response.responseBody?.let { body ->
                if (response.isSuccessful) {
                    Result.success(serializer.decodeFromJson<Payload<CreateResponseDto>>(body.string()).data)
                } else {
                    val error = serializer.decodeFromJson<Payload<ErrorResponse>>(body.string())
                    throw DetailedServerErrorException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        code = response.responseCode,
                        details = error.data,
                    )
                }
            } ?: throw EmptyResponseException(
                requestName = response.requestName,
                requestId = response.requestId,
            )
        }.getOrElse {
            Result.failure(it)
        }
    }

    /**
     * Takes the plain CashbackRequestDto and wraps it in CashbackRequest, unlike
     * getButtonCashback, which receives a request that is already built.
     */
    override suspend fun getCashback(request: CashbackRequestDto): Result<CashbackResponseDto> = executeRequest(
        request = CashbackRequest(request),
    ) { req ->
        runCatching {
            val response = networkFacade.executeRequest(req, payEnvironment)

            response.responseBody?.let { body ->
                if (response.isSuccessful) {
                    Result.success(serializer.decodeFromJson<Payload<CashbackResponseDto>>(body.string()).data)
                } else {
                    val error = serializer.decodeFromJson<Payload<ErrorResponse>>(body.string())
                    throw DetailedServerErrorException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        code = response.responseCode,
                        details = error.data,
                    )
                }
            } ?: throw EmptyResponseException(
                requestName = response.requestName,
                requestId = response.requestId,
            )
        }.getOrElse {
            Result.failure(it)
        }
    }

    /**
     * The caller passes a ready ButtonCashbackRequest, so it is sent and logged exactly as given.
     */
    override suspend fun getButtonCashback(request: ButtonCashbackRequest): Result<ButtonCashbackDto> = executeRequest(
        request = request,
    ) { req ->
        runCatching {
            val response = networkFacade.executeRequest(req, payEnvironment)

            response.responseBody?.let { body ->
                if (response.isSuccessful) {
                    Result.success(serializer.decodeFromJson<Payload<ButtonCashbackDto>>(body.string()).data)
                } else {
                    val error = serializer.decodeFromJson<Payload<ErrorResponse>>(body.string())
                    throw DetailedServerErrorException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        code = response.responseCode,
                        details = error.data,
                    )
                }
            } ?: throw EmptyResponseException(
                requestName = response.requestName,
                requestId = response.requestId,
            )
        }.getOrElse {
            Result.failure(it)
        }
    }

    /**
     * SplitPlansRequestDto is wrapped in SplitPlansRequest, and the payload data of the reply is
     * returned as SplitPlansResponseDto.
     */
    override suspend fun getSplitPlans(request: SplitPlansRequestDto): Result<SplitPlansResponseDto> = executeRequest(
        request = SplitPlansRequest(request),
    ) { req ->
        runCatching {
            val response = networkFacade.executeRequest(req, payEnvironment)

            response.responseBody?.let { body ->
                if (response.isSuccessful) {
                    Result.success(serializer.decodeFromJson<Payload<SplitPlansResponseDto>>(body.string()).data)
                } else {
                    val error = serializer.decodeFromJson<Payload<ErrorResponse>>(body.string())
                    throw DetailedServerErrorException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        code = response.responseCode,
                        details = error.data,
                    )
                }
            } ?: throw EmptyResponseException(
                requestName = response.requestName,
                requestId = response.requestId,
            )
        }.getOrElse {
            Result.failure(it)
        }
    }

    /**
     * The request is sent as the caller built it; a success reply must decode as
     * Payload<GetSplitMerchantDataResponseDto>, or the decoding error becomes the failure.
     */
    override suspend fun getSplitMerchantData(
        request: GetSplitMerchantDataRequest
    ): Result<GetSplitMerchantDataResponseDto> = executeRequest(request = request) { req ->
        runCatching {
            val response = networkFacade.executeRequest(req, payEnvironment)

            response.responseBody?.let { body ->
                if (response.isSuccessful) {
                    Result.success(serializer.decodeFromJson<Payload<GetSplitMerchantDataResponseDto>>(body.string()).data)
                } else {
                    val error = serializer.decodeFromJson<Payload<ErrorResponse>>(body.string())
                    throw DetailedServerErrorException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        code = response.responseCode,
                        details = error.data,
                    )
                }
            } ?: throw EmptyResponseException(
                requestName = response.requestName,
                requestId = response.requestId,
            )
        }.getOrElse {
            Result.failure(it)
        }
    }

    /**
     * The caller builds the request, so this method adds only the Pay service routing, the
     * decoding and the logging.
     */
    override suspend fun getPublicData(request: PublicDataRequest): Result<PublicDataResponseDto> = executeRequest(
        request = request,
    ) { req ->
        runCatching {
            val response = networkFacade.executeRequest(req, payEnvironment)

            response.responseBody?.let { body ->
                if (response.isSuccessful) {
                    Result.success(serializer.decodeFromJson<Payload<PublicDataResponseDto>>(body.string()).data)
                } else {
                    val error = serializer.decodeFromJson<Payload<ErrorResponse>>(body.string())
                    throw DetailedServerErrorException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        code = response.responseCode,
                        details = error.data,
                    )
                }
            } ?: throw EmptyResponseException(
                requestName = response.requestName,
                requestId = response.requestId,
            )
        }.getOrElse {
            Result.failure(it)
        }
    }

    /**
     * A success reply is returned as one UserCardsDto taken from the payload data; this method
     * does not check what it contains.
     */
    override suspend fun getUserCards(request: UserCardsRequest): Result<UserCardsDto> = executeRequest(
        request = request,
    ) { req ->
        runCatching {
            val response = networkFacade.executeRequest(req, payEnvironment)

            response.responseBody?.let { body ->
                if (response.isSuccessful) {
                    Result.success(serializer.decodeFromJson<Payload<UserCardsDto>>(body.string()).data)
                } else {
                    val error = serializer.decodeFromJson<Payload<ErrorResponse>>(body.string())
                    throw DetailedServerErrorException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        code = response.responseCode,
                        details = error.data,
                    )
                }
            } ?: throw EmptyResponseException(
                requestName = response.requestName,
                requestId = response.requestId,
            )
        }.getOrElse {
            Result.failure(it)
        }
    }

    /**
     * Reads the contacts reply as ContactsResponse; a non-success status yields
     * DetailedServerErrorException holding the decoded error data.
     */
    override suspend fun getUserContacts(request: UserContactsRequest): Result<ContactsResponse> = executeRequest(
        request = request,
    ) { req ->
        runCatching {
            val response = networkFacade.executeRequest(req, payEnvironment)

            response.responseBody?.let { body ->
                if (response.isSuccessful) {
                    Result.success(serializer.decodeFromJson<Payload<ContactsResponse>>(body.string()).data)
                } else {
                    val error = serializer.decodeFromJson<Payload<ErrorResponse>>(body.string())
                    throw DetailedServerErrorException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        code = response.responseCode,
                        details = error.data,
                    )
                }
            } ?: throw EmptyResponseException(
                requestName = response.requestName,
                requestId = response.requestId,
            )
        }.getOrElse {
            Result.failure(it)
        }
    }

    /**
     * Creating and updating a contact share the ContactsUpdateResponseDto reply type, while
     * deleting returns only Unit through unitCheck.
     */
    override suspend fun createContact(request: CreateContactRequest): Result<ContactsUpdateResponseDto> = executeRequest(
        request = request,
    ) { req ->
        runCatching {
            val response = networkFacade.executeRequest(req, payEnvironment)

            response.responseBody?.let { body ->
                if (response.isSuccessful) {
                    Result.success(serializer.decodeFromJson<Payload<ContactsUpdateResponseDto>>(body.string()).data)
                } else {
                    val error = serializer.decodeFromJson<Payload<ErrorResponse>>(body.string())
                    throw DetailedServerErrorException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        code = response.responseCode,
                        details = error.data,
                    )
                }
            } ?: throw EmptyResponseException(
                requestName = response.requestName,
                requestId = response.requestId,
            )
        }.getOrElse {
            Result.failure(it)
        }
    }

    /**
     * Decodes the same ContactsUpdateResponseDto as createContact; the two methods differ only in
     * the request object the caller supplies.
     */
    override suspend fun updateContact(request: UpdateContactRequest): Result<ContactsUpdateResponseDto> = executeRequest(
        request = request,
    ) { req ->
        runCatching {
            val response = networkFacade.executeRequest(req, payEnvironment)

            response.responseBody?.let { body ->
                if (response.isSuccessful) {
                    Result.success(serializer.decodeFromJson<Payload<ContactsUpdateResponseDto>>(body.string()).data)
                } else {
                    val error = serializer.decodeFromJson<Payload<ErrorResponse>>(body.string())
                    throw DetailedServerErrorException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        code = response.responseCode,
                        details = error.data,
                    )
                }
            } ?: throw EmptyResponseException(
                requestName = response.requestName,
                requestId = response.requestId,
            )
        }.getOrElse {
            Result.failure(it)
        }
    }

    /**
     * Uses unitCheck, so the reply body is never read: a success status alone yields
     * Result.success(Unit), and a failure carries no error details, unlike the calls that decode.
     */
    override suspend fun deleteContact(request: DeleteContactRequest): Result<Unit> = executeRequest(
        request = request,
        block = unitCheck,
    )

    /**
     * Returns the UserInfoDto from the payload data; a success status with no body fails with
     * EmptyResponseException and gives no default value.
     */
    override suspend fun getUserInfo(request: UserInfoRequest): Result<UserInfoDto> = executeRequest(
        request = request,
    ) { req ->
        runCatching {
            val response = networkFacade.executeRequest(req, payEnvironment)

            response.responseBody?.let { body ->
                if (response.isSuccessful) {
                    Result.success(serializer.decodeFromJson<Payload<UserInfoDto>>(body.string()).data)
                } else {
                    val error = serializer.decodeFromJson<Payload<ErrorResponse>>(body.string())
                    throw DetailedServerErrorException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        code = response.responseCode,
                        details = error.data,
                    )
                }
            } ?: throw EmptyResponseException(
                requestName = response.requestName,
                requestId = response.requestId,
            )
        }.getOrElse {
            Result.failure(it)
        }
    }

    /**
     * Wraps the DTO in GetOrderByUrlRequest and returns the decoded GetOrderByUrlResponseDto
     * unchanged.
     */
    override suspend fun getOrderByUrl(request: GetOrderByUrlRequestDto): Result<GetOrderByUrlResponseDto> = executeRequest(
        request = GetOrderByUrlRequest(request),
    ) { req ->
        runCatching {
            val response = networkFacade.executeRequest(req, payEnvironment)

            response.responseBody?.let { body ->
                if (response.isSuccessful) {
                    Result.success(serializer.decodeFromJson<Payload<GetOrderByUrlResponseDto>>(body.string()).data)
                } else {
                    val error = serializer.decodeFromJson<Payload<ErrorResponse>>(body.string())
                    throw DetailedServerErrorException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        code = response.responseCode,
                        details = error.data,
                    )
                }
            } ?: throw EmptyResponseException(
                requestName = response.requestName,
                requestId = response.requestId,
            )
        }.getOrElse {
            Result.failure(it)
        }
    }

    /**
     * Wraps the DTO in GetMerchantIdByUrlRequest and returns the decoded GetMerchantIdResponseDto.
     */
    override suspend fun getMerchantIdByUrl(
        request: GetMerchantIdByUrlRequestDto
    ): Result<GetMerchantIdResponseDto> = executeRequest(
        request = GetMerchantIdByUrlRequest(request),
    ) { req ->
        runCatching {
            val response = networkFacade.executeRequest(req, payEnvironment)

            response.responseBody?.let { body ->
                if (response.isSuccessful) {
                    Result.success(serializer.decodeFromJson<Payload<GetMerchantIdResponseDto>>(body.string()).data)
                } else {
                    val error = serializer.decodeFromJson<Payload<ErrorResponse>>(body.string())
                    throw DetailedServerErrorException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        code = response.responseCode,
                        details = error.data,
                    )
                }
            } ?: throw EmptyResponseException(
                requestName = response.requestName,
                requestId = response.requestId,
            )
        }.getOrElse {
            Result.failure(it)
        }
    }

    /**
     * Reading and writing settings both decode the reply as UserSettingsResponse, so
     * setUserSettings hands back the same type that this method returns.
     */
    override suspend fun getUserSettings(request: UserSettingsRequest): Result<UserSettingsResponse> = executeRequest(
        request = request,
    ) { req ->
        runCatching {
            val response = networkFacade.executeRequest(req, payEnvironment)

            response.responseBody?.let { body ->
                if (response.isSuccessful) {
                    Result.success(serializer.decodeFromJson<Payload<UserSettingsResponse>>(body.string()).data)
                } else {
                    val error = serializer.decodeFromJson<Payload<ErrorResponse>>(body.string())
                    throw DetailedServerErrorException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        code = response.responseCode,
                        details = error.data,
                    )
                }
            } ?: throw EmptyResponseException(
                requestName = response.requestName,
                requestId = response.requestId,
            )
        }.getOrElse {
            Result.failure(it)
        }
    }

    /**
     * The write decodes its reply exactly as getUserSettings does; a failed write shows up only as
     * a failed Result and is not retried here, unlike syncCard.
     */
    override suspend fun setUserSettings(request: SetUserSettingsRequest): Result<UserSettingsResponse> = executeRequest(
        request = request,
    ) { req ->
        runCatching {
            val response = networkFacade.executeRequest(req, payEnvironment)

            response.responseBody?.let { body ->
                if (response.isSuccessful) {
                    Result.success(serializer.decodeFromJson<Payload<UserSettingsResponse>>(body.string()).data)
                } else {
                    val error = serializer.decodeFromJson<Payload<ErrorResponse>>(body.string())
                    throw DetailedServerErrorException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        code = response.responseCode,
                        details = error.data,
                    )
                }
            } ?: throw EmptyResponseException(
                requestName = response.requestName,
                requestId = response.requestId,
            )
        }.getOrElse {
            Result.failure(it)
        }
    }

    /**
     * Starts the retrying sync with SYNC_CARD_ATTEMPTS; the DTO is wrapped once in
     * SyncUserCardRequest, and that same request object is sent on every attempt.
     */
    override suspend fun syncCard(request: SyncUserCardRequestDto): Result<UserCardDto> {
        return syncCardWithAttempts(
            request = SyncUserCardRequest(request),
            attempts = SYNC_CARD_ATTEMPTS,
        )
    }

    // Sends the request again while it fails, until no attempts are left.
    private suspend fun syncCardWithAttempts(request: ApiRequest, attempts: Int): Result<UserCardDto> {
        // Each attempt goes through executeRequest separately, so every try gets its own log entry
        // and its own timing.
        val result = executeRequest(request) { req ->
            runCatching {
                val response = networkFacade.executeRequest(req, payEnvironment)

                response.responseBody?.let { body ->
                    if (response.isSuccessful) {
                        Result.success(serializer.decodeFromJson<Payload<UserCardDto>>(body.string()).data)
                    } else {
                        val error = serializer.decodeFromJson<Payload<ErrorResponse>>(body.string())
                        throw DetailedServerErrorException(
                            requestName = response.requestName,
                            requestId = response.requestId,
                            code = response.responseCode,
                            details = error.data,
                        )
                    }
                } ?: throw EmptyResponseException(
                    requestName = response.requestName,
                    requestId = response.requestId,
                )
            }.getOrElse {
                Result.failure(it)
            }
        }
        // Any failure is retried, whether it came from the network, an error status, a missing
        // body or decoding, and there is no delay between tries. Traced with attempts = 3: calls
        // run with 3, 2, 1 and 0 remaining, so up to four requests are sent, and the call with 0
        // returns its result whether it succeeded or not. A value of 0 or below sends exactly one
        // request.
        if (result.isSuccess || attempts <= 0) {
            return result
        }
        // The recursion depth equals the attempt count, so it stays at a few frames for the value
        // used here.
        return syncCardWithAttempts(request, attempts - 1)
    }

    /**
     * flowEmitter, not this client, judges each polled status and says whether polling goes on.
     * All polling rounds fall inside one
     * executeRequest, so they produce a single log entry whose duration covers the whole run.
     */
    override suspend fun checkTransaction(
        transactionId: TransactionId,
        flowEmitter: suspend (PayData) -> PollingStatus,
    ): Result<PayData> {
        // The request handed to the polling is the one CheckTransactionRequest built here from
        // transactionId.
        return executeRequest(
            request = CheckTransactionRequest(
                transactionId = transactionId.value,
            ),
            block = PayPollingLambda(flowEmitter, this)::invoke
        )
    }

    /**
     * The imported name SessionBindingRequest refers to the model class, so the request class from
     * the transaction package is written out in full; unitCheck checks the reply and leaves the
     * body unread.
     */
    override suspend fun bindSession(sessionId: String, request: SessionBindingRequest): Result<Unit> {
        return executeRequest(
            request = com.yandex.pay.core.network.request.transaction.SessionBindingRequest(sessionId, request),
            block = unitCheck,
        )
    }

    /**
     * The sessionId argument is sent as the request's orderId together with the request DTO, and
     * the reply is decoded as StartTrxResponseDto.
     */
    override suspend fun startTransaction(
        sessionId: String,
        request: StartTrxRequestDto,
    ): Result<StartTrxResponseDto> = executeRequest(
        request = StartTransactionRequest(
            orderId = sessionId,
            requestDto = request,
        )
    ) { req ->
        runCatching {
            val response = networkFacade.executeRequest(req, payEnvironment)

            response.responseBody?.let { body ->
                if (response.isSuccessful) {
                    Result.success(serializer.decodeFromJson<Payload<StartTrxResponseDto>>(body.string()).data)
                } else {
                    val error = serializer.decodeFromJson<Payload<ErrorResponse>>(body.string())
                    throw DetailedServerErrorException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        code = response.responseCode,
                        details = error.data,
                    )
                }
            } ?: throw EmptyResponseException(
                requestName = response.requestName,
                requestId = response.requestId,
            )
        }.getOrElse {
            Result.failure(it)
        }
    }

    /**
     * As in bindSession, the request class shares its simple name with the imported model, so it
     * is fully qualified; the model is wrapped and the reply is decoded as RenderResponseDto.
     */
    override suspend fun render(request: RenderRequest): Result<RenderResponseDto> = executeRequest(
        request = com.yandex.pay.core.network.request.transaction.RenderRequest(request),
    ) { req ->
        runCatching {
            val response = networkFacade.executeRequest(req, payEnvironment)

            response.responseBody?.let { body ->
                if (response.isSuccessful) {
                    Result.success(serializer.decodeFromJson<Payload<RenderResponseDto>>(body.string()).data)
                } else {
                    val error = serializer.decodeFromJson<Payload<ErrorResponse>>(body.string())
                    throw DetailedServerErrorException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        code = response.responseCode,
                        details = error.data,
                    )
                }
            } ?: throw EmptyResponseException(
                requestName = response.requestName,
                requestId = response.requestId,
            )
        }.getOrElse {
            Result.failure(it)
        }
    }

    /**
     * Every call in this client goes through here. The time mark is taken before block runs and
     * read after it returns, so the logged duration covers the network call and any decoding; for
     * checkTransaction it covers every polling round, and for syncCard only one attempt. The
     * Result is logged whether it is a success or a failure and then returned unchanged; nothing
     * here catches an exception, so if block threw, the logger would not be called.
     */
    private suspend fun <T> executeRequest(request: ApiRequest, block: suspend (ApiRequest) -> Result<T>): Result<T> {
        val timeMark = TimeUtils.markNow()
        val result = block.invoke(request)
        val timedResult = TimedValue(result, timeMark.elapsedNow())

        requestsLogger.log(
            request = request,
            result = timedResult.value,
            duration = timedResult.duration,
        )

        return timedResult.value
    }

    /**
     * Declared with a getter, so each access builds a new lambda bound to this client. It sends
     * the request and looks only at the status, never reading or checking the body, so a success
     * with no body is still Result.success(Unit). A non-success status gives
     * DetailedServerErrorException with details set to null, and a thrown exception becomes a
     * failure through getOrElse.
     */
    private val unitCheck: suspend (ApiRequest) -> Result<Unit>
        get() = { request ->
            runCatching {
                val response = networkFacade.executeRequest(request, payEnvironment)
                if (response.isSuccessful) {
                    Result.success(Unit)
                } else {
                    Result.failure(
                        DetailedServerErrorException(
                            requestName = response.requestName,
                            requestId = response.requestId,
                            code = response.responseCode,
                            details = null,
                        )
                    )
                }
            }.getOrElse {
                Result.failure(it)
            }
        }

    /**
     * Every request in this client goes to ServiceType.Pay, and PayPollingLambda and
     * ErrorCheckContinuation read this same value from the client. It is set during construction,
     * before any method can use it, even though it is declared last.
     */
    internal val payEnvironment = ServiceType.Pay

    private companion object {
        /**
         * Counts retries after the first try, so syncCard sends at most four requests.
         */
        private const val SYNC_CARD_ATTEMPTS = 3
    }
}
