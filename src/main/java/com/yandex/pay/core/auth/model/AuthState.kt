/*
 * Models authorization as either authorized with a token, or unauthorized.
 */
package com.yandex.pay.core.auth.model

public sealed interface AuthState {

    data class Authorized(val token: OAuthToken) : AuthState

    object Unauthorized : AuthState
}
