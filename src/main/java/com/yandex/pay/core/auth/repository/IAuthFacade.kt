/*
 * Exposes auth state as a current snapshot, a boolean check, a Flow of AuthState and a Flow of
 * AuthStateKind, alongside suspending authorize and logout calls.
 */
package com.yandex.pay.core.auth.repository

import com.yandex.pay.core.auth.model.AuthState
import com.yandex.pay.core.auth.model.AuthStateKind
import com.yandex.pay.core.auth.model.OAuthToken
import kotlinx.coroutines.flow.Flow

public interface IAuthFacade {
    public val currentState: AuthState

    public suspend fun authorize(token: OAuthToken)

    public suspend fun logout()

    public val tokenState: Flow<AuthState>

    public fun isAuthorized(): Boolean

    public val authEvents: Flow<AuthStateKind>
}
