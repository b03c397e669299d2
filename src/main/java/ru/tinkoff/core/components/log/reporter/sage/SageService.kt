/*
 * Retrofit declaration of two POSTs to one logs path: one sends the entry list for the converter
 * to encode, the other a prebuilt gzip body.
 */
package ru.tinkoff.core.components.log.reporter.sage

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import ru.tinkoff.core.components.log.LogEntry

interface SageService {
    @POST("front-logs/v2/logs")
    fun frontLogs(@Body data: List<LogEntry>): Call<SageResponse>

    @POST("front-logs/v2/logs")
    @Headers(
        "Content-Encoding: gzip",
        "Content-Type: application/gzip",
    )
    fun frontLogs(@Body file: RequestBody): Call<SageResponse>
}
