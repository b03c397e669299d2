/*
 * Three suspend functions, so callers need a coroutine: refresh and code exchange each return a
 * TokenInfo, the refresh also sending device id and fingerprint, while logout returns nothing.
 */
package ru.tinkoff.dolyame.sdk.internal.data.datasource

import ru.tinkoff.dolyame.sdk.internal.model.TokenInfo

/** The sign-in server's token calls. */
internal interface AuthDataSource {
    suspend fun refreshToken(
        version: String,
        clientId: String,
        refreshToken: String,
        deviceId: String,
        fingerprint: String
    ): TokenInfo

    suspend fun exchangeCode(
        clientId: String,
        ssoSession: String,
        codeVerifier: String,
        code: String
    ): TokenInfo

    suspend fun logout(idToken: String)
}
