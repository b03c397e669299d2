/*
 * Verifies a card binding by its id and returns the purchase token from the response. The binding
 * id becomes the request body. performRequest needs an authorized OAuth state and the user's
 * profile before it calls verifyBinding with the user id, the OAuth token and the environment's
 * service token.
 */
package com.yandex.pay.base.network.usecases.cardbinding

import com.yandex.pay.base.core.usecases.network.user.UserProfileUseCase
import com.yandex.pay.core.auth.model.AuthState
import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase
import com.yandex.pay.core.network.api.mobpayment.MobPaymentApi
import com.yandex.pay.core.network.models.VerifyBindingRequestDto
import com.yandex.pay.core.network.models.VerifyBindingResponseDto
import com.yandex.pay.core.network.models.cards.CardBindingId
import com.yandex.pay.core.network.models.cards.PurchaseToken
import com.yandex.pay.core.network.models.trust.TrustEnvironment
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class CardBindingVerifyUseCase(
    dispatchers: CoroutineDispatchers,
    private val api: MobPaymentApi,
    private val authFacade: IAuthFacade,
    private val userDetailsUseCase: UserProfileUseCase,
    private val trustEnvironment: TrustEnvironment,
) : RequestResponseUseCase<CardBindingId, VerifyBindingRequestDto, VerifyBindingResponseDto, PurchaseToken>(
    dispatchers,
) {

    override fun transformRequest(params: CardBindingId) = VerifyBindingRequestDto(
        bindingId = params,
    )

    override suspend fun performRequest(
        transformedParams: VerifyBindingRequestDto,
    ): Result<VerifyBindingResponseDto> {
        val authState = authFacade.currentState

        // Only an authorized state supplies a token; any other state throws here, before the
        // profile or verify requests are made.
        val token = if (authState is AuthState.Authorized) {
            OAuthToken(authState.token.value)
        } else {
            throw IllegalStateException("empty oauth token")
        }
        // getOrThrow rethrows a failed profile lookup rather than returning it as a failed Result.
        val userInfo = userDetailsUseCase.execute(Unit).getOrThrow()
        return api.verifyBinding(
            userId = userInfo.uid,
            authToken = token,
            trustToken = trustEnvironment.serviceToken,
            requestBody = transformedParams,
        )
    }

    /**
     * Only the purchase token string is kept from the verify response.
     */
    override fun transformResponse(response: VerifyBindingResponseDto) = PurchaseToken(response.purchaseToken)
}
