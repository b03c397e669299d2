/*
 * Retrofit GET filling the partner id into config/{partnerId}, relative to the client's base URL;
 * the answer decodes as ConfigRemote.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.api

import retrofit2.http.GET
import retrofit2.http.Path

import ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response.ConfigRemote

internal interface CdnApi {

    /** The partner's SDK config. */
    @GET("config/{partnerId}")
    suspend fun getConfig(@Path("partnerId") partnerId: String): ConfigRemote
}
