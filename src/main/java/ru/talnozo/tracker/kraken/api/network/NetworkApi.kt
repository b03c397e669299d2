/*
 * Retrofit interface with one suspending call that POSTs a map of string fields as a form-encoded
 * body to cnt/v2/ and returns the response with its raw JSON body.
 */
package ru.talnozo.tracker.kraken.api.network

import com.google.gson.JsonElement
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface NetworkApi {

    /**
     * Each map entry becomes one form field, and the whole response comes back to the caller, even
     * for error status codes.
     */
    @Headers("Connection: Keep-Alive", "Accept-Encoding: gzip, deflate")
    @FormUrlEncoded
    @POST("cnt/v2/")
    suspend fun sendEventInstantlyWithParams(
        @FieldMap params: Map<String, String>
    ): Response<JsonElement>
}
