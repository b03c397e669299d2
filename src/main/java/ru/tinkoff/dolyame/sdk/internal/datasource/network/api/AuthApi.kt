/*
 * Declares the Retrofit endpoints for the token lifecycle: two form-encoded posts to the same
 * token path, told apart by the grant_type value the caller passes, and a logout call.
 * AuthRemoteDataSource builds the header and field values for each.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

import ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response.TokenResponse

internal interface AuthApi {

    /**
     * FormUrlEncoded sends each Field as a form-urlencoded body entry, so this method renews
     * tokens only when it is given the refresh grant type.
     */
    @FormUrlEncoded
    @POST("/auth/token")
    suspend fun refreshToken(
        @Header("Authorization") authorization: String,
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String,
        @Field("device_id") deviceId: String,
        @Field("fingerprint") fingerprint: String,
        @Field("grant_type") grantType: String,
        @Field("client_version") version: String,
        @Field("vendor") vendor: String,
    ): TokenResponse

    @FormUrlEncoded
    @POST("/auth/token")
    suspend fun exchangeCode(
        @Header("Authorization") authHeader: String,
        @Header("Cookie") cookie: String,
        @Field("grant_type") grantType: String,
        @Field("code_verifier") verifier: String,
        @Field("client_id") clientId: String,
        @Field("code") code: String,
        @Field("redirect_uri") redirectUri: String,
    ): TokenResponse

    /**
     * The id token travels in the query string rather than a body, and the response body is not
     * read.
     */
    @POST("/auth/logout")
    suspend fun logout(
        @Query("id_token_hint") idToken: String,
    )
}
