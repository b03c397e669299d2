/*
 * Builds a SageService with Retrofit from the given base URL, client and Gson converter; Retrofit
 * requires the base URL to end with a slash, or baseUrl throws.
 */
package ru.tinkoff.core.components.log.reporter.sage

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object SageServiceFactory {

    fun create(
        gson: Gson,
        baseUrl: String,
        okHttpClient: OkHttpClient
    ): SageService =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
            .create(SageService::class.java)
}
