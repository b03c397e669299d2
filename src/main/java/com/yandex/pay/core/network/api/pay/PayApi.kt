/*
 * Declares the suspending calls made to the payment backend. Each takes a request model, or
 * nothing, and answers with a Result around a response DTO. The transaction check also takes a
 * callback that is handed each PayData and answers with a PollingStatus.
 */
package com.yandex.pay.core.network.api.pay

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
import com.yandex.pay.core.network.models.transaction.TransactionId
import com.yandex.pay.core.network.polling.PollingStatus
import com.yandex.pay.core.network.request.cashback.ButtonCashbackRequest
import com.yandex.pay.core.network.request.merchant.GetSplitMerchantDataRequest
import com.yandex.pay.core.network.request.publicdata.PublicDataRequest
import com.yandex.pay.core.network.request.transaction.SetUserSettingsRequest
import com.yandex.pay.core.network.request.user.CreateContactRequest
import com.yandex.pay.core.network.request.user.DeleteContactRequest
import com.yandex.pay.core.network.request.user.UpdateContactRequest
import com.yandex.pay.core.network.request.user.UserCardsRequest
import com.yandex.pay.core.network.request.user.UserContactsRequest
import com.yandex.pay.core.network.request.user.UserInfoRequest
import com.yandex.pay.core.network.request.user.UserSettingsRequest

/**
 * Calls to the Pay service. Every method reports failure through its Result instead of throwing.
 */
internal interface PayApi {

    /**
     * Takes a request DTO built around a URL and answers with the merchant id response DTO.
     */
    suspend fun getMerchantIdByUrl(request: GetMerchantIdByUrlRequestDto): Result<GetMerchantIdResponseDto>

    /**
     * getCashback takes a DTO as input, while getButtonCashback below takes a request object from
     * the request package.
     */
    suspend fun getCashback(request: CashbackRequestDto): Result<CashbackResponseDto>

    /**
     * The button variant answers with ButtonCashbackDto rather than the CashbackResponseDto of
     * getCashback.
     */
    suspend fun getButtonCashback(request: ButtonCashbackRequest): Result<ButtonCashbackDto>

    /**
     * Needs no input. The Result wraps a map from a String key to a logo DTO, so an empty map is
     * still a success, just with no logos.
     */
    suspend fun getBankLogos(): Result<Map<String, BankLogoDto>>

    /**
     * Sends a CreateRequest, in which the encrypted token, billing contact and metadata may be
     * null, and gets back a CreateResponseDto.
     */
    suspend fun create(request: CreateRequest): Result<CreateResponseDto>

    /**
     * Split plans use a DTO on both sides, unlike getSplitMerchantData below, which takes a
     * request object.
     */
    suspend fun getSplitPlans(request: SplitPlansRequestDto): Result<SplitPlansResponseDto>

    suspend fun getSplitMerchantData(request: GetSplitMerchantDataRequest): Result<GetSplitMerchantDataResponseDto>

    /**
     * User info and user cards are both asked for with request objects rather than DTOs.
     */
    suspend fun getUserInfo(request: UserInfoRequest): Result<UserInfoDto>

    suspend fun getUserCards(request: UserCardsRequest): Result<UserCardsDto>

    /**
     * Looks an order up by URL. The answer is a response DTO, not OrderDetails itself.
     */
    suspend fun getOrderByUrl(request: GetOrderByUrlRequestDto): Result<GetOrderByUrlResponseDto>

    /**
     * The Result wraps ContactsResponse, whose "results" array has no default, so a body without
     * it cannot decode into a success.
     */
    suspend fun getUserContacts(request: UserContactsRequest): Result<ContactsResponse>

    /**
     * Create and update both answer with ContactsUpdateResponseDto, so callers read the outcome of
     * either change from one type.
     */
    suspend fun createContact(request: CreateContactRequest): Result<ContactsUpdateResponseDto>

    suspend fun updateContact(request: UpdateContactRequest): Result<ContactsUpdateResponseDto>

    /**
     * Success carries no body, so a caller learns only whether the delete went through.
     */
    suspend fun deleteContact(request: DeleteContactRequest): Result<Unit>

    /**
     * Reading and writing settings both return UserSettingsResponse, so a write hands back the
     * settings as the server then holds them.
     */
    suspend fun getUserSettings(request: UserSettingsRequest): Result<UserSettingsResponse>

    suspend fun setUserSettings(request: SetUserSettingsRequest): Result<UserSettingsResponse>

    /**
     * Returns a single UserCardDto, not the UserCardsDto list type.
     */
    suspend fun syncCard(request: SyncUserCardRequestDto): Result<UserCardDto>

    /**
     * Takes a public data request and answers with its response DTO.
     */
    suspend fun getPublicData(request: PublicDataRequest): Result<PublicDataResponseDto>

    /**
     * Start transaction
     */
    suspend fun startTransaction(sessionId: String, request: StartTrxRequestDto): Result<StartTrxResponseDto>

    /**
     * Of the RenderRequest fields, only merchant id and currency code are required; cart, order id
     * and metadata may be left null.
     */
    suspend fun render(request: RenderRequest): Result<RenderResponseDto>

    /**
     * Check transaction status
     */
    suspend fun checkTransaction(transactionId: TransactionId, flowEmitter: suspend (PayData) -> PollingStatus): Result<PayData>

    /**
     * Bind session to transaction
     */
    suspend fun bindSession(sessionId: String, request: SessionBindingRequest): Result<Unit>
}
