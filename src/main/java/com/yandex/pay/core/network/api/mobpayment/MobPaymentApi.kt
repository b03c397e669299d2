/*
 * Declares the call to the mobile payment service that verifies a card binding.
 */
package com.yandex.pay.core.network.api.mobpayment

import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.network.models.VerifyBindingRequestDto
import com.yandex.pay.core.network.models.VerifyBindingResponseDto
import com.yandex.pay.core.network.models.trust.ServiceToken

internal interface MobPaymentApi {
    /**
     * The user id and both tokens travel beside the request body; any failure comes back inside
     * the Result.
     */
    suspend fun verifyBinding(
        userId: String,
        authToken: OAuthToken,
        trustToken: ServiceToken,
        requestBody: VerifyBindingRequestDto,
    ): Result<VerifyBindingResponseDto>
}
