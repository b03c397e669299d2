package com.yandex.pay.core.network.api.trust

import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.network.models.CheckCardBindingRequest
import com.yandex.pay.core.network.models.CheckCardBindingResponse
import com.yandex.pay.core.network.models.NewCardBindingRequestDto
import com.yandex.pay.core.network.models.NewCardBindingResponse
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.polling.PollingStatus

/**
 * Trust REST API interface.
 * This interface defines possible public API calls.
 */
internal interface TrustApi {

    /**
     * Add new user card.
     *
     * @param oauthToken User's OAuth token.
     * @param serviceToken User's service token.
     * @param request Data required for adding new card to user bound cards list.
     */
    suspend fun newCardBinding(
        oauthToken: OAuthToken,
        serviceToken: ServiceToken,
        request: NewCardBindingRequestDto,
    ): Result<NewCardBindingResponse>

    /**
     * Check new card binding.
     *
     * @param oauthToken User's OAuth token.
     * @param serviceToken User's service token.
     * @param request Data required for check card binding.
     * @param collector Tells after each status whether polling goes on.
     * @return Status of binding.
     */
    suspend fun checkCardBinding(
        oauthToken: OAuthToken,
        serviceToken: ServiceToken,
        request: CheckCardBindingRequest,
        collector: suspend (CheckCardBindingResponse) -> PollingStatus,
    ): Result<CheckCardBindingResponse>
}
