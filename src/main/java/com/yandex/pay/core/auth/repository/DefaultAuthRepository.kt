/*
 * Supplies BaseAuthRepository with a volatile currentState, seeded once from the TokenStore at
 * construction, so the initial state reflects any token already stored.
 */
package com.yandex.pay.core.auth.repository

import com.yandex.pay.core.auth.model.AuthState

/**
 * Unified auth repository.
 * 1. Handles authorization.
 * 2. Handles logout.
 * 3. Emits stream of auth state.
 */
public class DefaultAuthRepository(
    private val authTokenRepository: TokenStore,
) : BaseAuthRepository(authTokenRepository) {

    @Volatile
    override var currentState: AuthState = computeInitialState()
        protected set

    private fun computeInitialState(): AuthState {
        val currentToken = authTokenRepository.getAuthToken()
        return when {
            // A blank stored token, such as "  ", starts as Unauthorized even though the
            // TokenStore still holds it.
            currentToken == null || currentToken.value.isBlank() -> {
                AuthState.Unauthorized
            }

            else -> {
                AuthState.Authorized(token = currentToken)
            }
        }
    }
}
