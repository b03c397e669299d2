/*
 * Retrofit declaration of a GET on the time path that returns a Call for the server's time.
 */
package ru.tinkoff.core.components.log.time.api

import retrofit2.Call
import retrofit2.http.GET

internal interface TimeService {
    @GET("time")
    fun serverTime(): Call<TimeResponse>
}
