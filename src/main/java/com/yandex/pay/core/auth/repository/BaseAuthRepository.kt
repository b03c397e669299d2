/*
 * Tracks authorization for the facade. authorize and logout first update the TokenStore, then set
 * currentState, then publish the state on tokenState and a kind on authEvents. Subclasses supply
 * currentState's storage and its initial value.
 */
package com.yandex.pay.core.auth.repository

import com.yandex.pay.core.auth.model.AuthState
import com.yandex.pay.core.auth.model.AuthStateKind
import com.yandex.pay.core.auth.model.OAuthToken
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onSubscription

/**
 * Unified auth repository.
 * 1. Handles authorization.
 * 2. Handles logout.
 * 3. Emits stream of auth state.
 */
public abstract class BaseAuthRepository(private val authTokenRepository: TokenStore) : IAuthFacade {

    abstract override var currentState: AuthState
        protected set

    /**
     * With no replay, two buffer slots and DROP_OLDEST, emit never suspends, and a slow collector
     * sees only the two newest states.
     */
    private val stateSource = MutableSharedFlow<AuthState>(
        replay = 0,
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Holds one slot with DROP_OLDEST, so emit never suspends. Because there is no replay, events
     * emitted while nobody collects are lost.
     */
    private val eventSource = MutableSharedFlow<AuthStateKind>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * The new collector first gets currentState, delivered only to it after it subscribes, and
     * then every later emission.
     */
    override val tokenState: Flow<AuthState> =
        stateSource.onSubscription {
            emit(currentState)
        }

    override val authEvents: Flow<AuthStateKind> = eventSource

    /**
     * The token is saved before state is published, so a collector reacting to Authorized finds
     * the token in the store.
     */
    private suspend fun persistAuthorization(token: OAuthToken) {
        authTokenRepository.saveToken(token)
        val authState = AuthState.Authorized(token = token)
        currentState = authState
        stateSource.emit(authState)
        eventSource.emit(AuthStateKind.Authorized)
    }

    /**
     * Emits no authEvents itself: logout adds the Unauthorized event, while a token switch emits
     * only Authorized.
     */
    private suspend fun clearState() {
        authTokenRepository.invalidateToken()
        val authState = AuthState.Unauthorized
        currentState = authState
        stateSource.emit(authState)
    }

    /**
     * With nothing stored, the token is persisted. With the same token, nothing is emitted.
     * Replacing token A with B emits Unauthorized and then Authorized(B) on tokenState, but only
     * Authorized on authEvents.
     */
    override suspend fun authorize(token: OAuthToken) {
        val currentToken = authTokenRepository.getAuthToken()
        val isSameToken = currentToken == token
        when {
            currentToken == null -> {
                persistAuthorization(token)
            }

            isSameToken -> {
                return
            }

            else -> {
                clearState()
                persistAuthorization(token)
            }
        }
    }

    override suspend fun logout() {
        clearState()
        eventSource.emit(AuthStateKind.Unauthorized)
    }

    override fun isAuthorized(): Boolean = currentState is AuthState.Authorized
}
