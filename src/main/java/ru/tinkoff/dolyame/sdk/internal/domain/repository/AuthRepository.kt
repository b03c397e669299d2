/*
 * Declares the suspend calls of the sign-in flow. Three of them return a Result<String> for the
 * caller to unwrap, and isCredentialsMatching is the only call that does not suspend.
 */
package ru.tinkoff.dolyame.sdk.internal.domain.repository

import ru.tinkoff.dolyame.sdk.internal.model.AuthResult

/** Sign-in: link registration, code exchange, token refresh and logout. */
internal interface AuthRepository {
    suspend fun exchangeCode(code: String, ssoSession: String): AuthResult

    suspend fun logout(token: String)

    suspend fun registerLink(phone: String): Result<String>

    suspend fun updateToken(): Result<String>

    suspend fun refreshToken(): Result<String>

    fun isCredentialsMatching(): Boolean
}
