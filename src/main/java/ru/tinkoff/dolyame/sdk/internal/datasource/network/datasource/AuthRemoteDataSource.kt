/*
 * Wraps AuthApi calls and turns their responses into TokenInfo values for the data layer. Both
 * token calls authenticate with an HTTP Basic header built from the client id and an empty secret,
 * then copy the response tokens and expiry. Only the code exchange also decodes the id token JWT
 * to fill the ssoId field. Logout is passed straight through.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.datasource

import android.util.Base64

import kotlinx.serialization.json.Json

import ru.tinkoff.dolyame.sdk.internal.common.project.JwtDecoder
import ru.tinkoff.dolyame.sdk.internal.data.datasource.AuthDataSource
import ru.tinkoff.dolyame.sdk.internal.datasource.network.api.AuthApi
import ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response.IdToken
import ru.tinkoff.dolyame.sdk.internal.model.TokenInfo

internal class AuthRemoteDataSource(
    private val authApi: AuthApi,
    private val json: Json,
) : AuthDataSource {

    override suspend fun refreshToken(
        version: String,
        clientId: String,
        refreshToken: String,
        deviceId: String,
        fingerprint: String
    ): TokenInfo {
        // The trailing colon yields Basic credentials in the form clientId:secret with an empty
        // secret. NO_WRAP keeps line breaks out of the Base64 output, because a header value
        // cannot contain them.
        val credentials = clientId + ":"
        val basic = "Basic " + Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP)
        val tokenResponse =  authApi.refreshToken(
            basic,
            clientId,
            refreshToken,
            deviceId,
            fingerprint,
            "refresh_token",
            version,
            "bnpl_sdk_android",
        )
        // The refresh path does not decode the id token, so the last TokenInfo field is left empty
        // instead of holding an ssoId.
        return TokenInfo(
            tokenResponse.accessToken,
            tokenResponse.refreshToken,
            tokenResponse.idToken,
            tokenResponse.expiresIn,
            ""
        )
    }

    override suspend fun exchangeCode(
        clientId: String,
        ssoSession: String,
        codeVerifier: String,
        code: String
    ): TokenInfo {
        val credentials = clientId + ":"
        val basic = "Basic " + Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP)
        val cookie = "SSO_SESSION=$ssoSession"
        val tokenResponse = authApi.exchangeCode(
            basic,
            cookie,
            "authorization_code",
            codeVerifier,
            clientId,
            code,
            "bnplsdk://auth/callback",
        )
        // Decoding runs after the request returns. A malformed id token payload therefore fails
        // this call even when the server has already sent tokens.
        val idTokenPayload = JwtDecoder.decodePayload(tokenResponse.idToken)
        val idToken = json.decodeFromString<IdToken>(idTokenPayload)
        return TokenInfo(
            tokenResponse.accessToken,
            tokenResponse.refreshToken,
            tokenResponse.idToken,
            tokenResponse.expiresIn,
            idToken.ssoId
        )
    }

    override suspend fun logout(idToken: String) {
        authApi.logout(idToken)
    }
}
