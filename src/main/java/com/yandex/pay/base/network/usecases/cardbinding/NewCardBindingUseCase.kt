/*
 * Starts a card binding on the Trust API. The encrypted card from CardDataEncryptor becomes a
 * request DTO, which is sent with the user's OAuth token and the environment's service token. The
 * response is then reduced to the new binding's id. The three overrides divide this work into
 * input mapping, the network call and output mapping for RequestResponseUseCase.
 */
package com.yandex.pay.base.network.usecases.cardbinding

import com.yandex.pay.base.core.models.cards.EncryptedCardData
import com.yandex.pay.core.auth.model.AuthState
import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase
import com.yandex.pay.core.network.api.trust.TrustApi
import com.yandex.pay.core.network.models.NewCardBindingResponse
import com.yandex.pay.core.network.models.NewCardBindingRequestDto
import com.yandex.pay.core.network.models.cards.CardBindingId
import com.yandex.pay.core.network.models.trust.TrustEnvironment
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class NewCardBindingUseCase(
    dispatchers: CoroutineDispatchers,
    private val api: TrustApi,
    private val authFacade: IAuthFacade,
    private val trustEnvironment: TrustEnvironment
) : RequestResponseUseCase<EncryptedCardData, NewCardBindingRequestDto, NewCardBindingResponse, CardBindingId>(dispatchers) {

    override suspend fun performRequest(request: NewCardBindingRequestDto): Result<NewCardBindingResponse> {
        // The token is read again on each request; an unauthorized state throws
        // IllegalStateException instead of returning a failed Result.
        val token = when (val state = authFacade.currentState) {
            is AuthState.Authorized -> OAuthToken(state.token.value)
            is AuthState.Unauthorized -> error("empty oauth token")
        }

        return api.newCardBinding(
            oauthToken = token,
            serviceToken = trustEnvironment.serviceToken,
            request = request
        )
    }

    /**
     * The service token goes into the request body as its raw value, and performRequest also
     * passes it as a separate call argument. The region id comes from the same environment.
     */
    override fun transformRequest(params: EncryptedCardData): NewCardBindingRequestDto =
        NewCardBindingRequestDto(
            cardDataEncrypted = params.dataEncryptedBase64,
            hashAlgorithm = params.hashAlgorithm,
            serviceToken = trustEnvironment.serviceToken.value,
            regionId = trustEnvironment.regionId.value
        )

    /**
     * Only the binding id is kept; all other fields of the response are dropped.
     */
    override fun transformResponse(response: NewCardBindingResponse): CardBindingId =
        CardBindingId(response.bindingData.id)
}
