/*
 * Builds a fresh OkHttpClient with 60-second connect, read and write timeouts and two
 * interceptors.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.di

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

internal class LoggingHttpClientProvider(private val component: NetworkModule2) : () -> OkHttpClient {

    override fun invoke(): OkHttpClient {
        val okHttpBuilder = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)

        // Level NONE makes this interceptor log nothing. It runs before the interceptor from
        // component.userLazy, because OkHttp calls interceptors in the order they were added.
        val logger = HttpLoggingInterceptor()
            .apply { level = HttpLoggingInterceptor.Level.NONE }
        return okHttpBuilder.addInterceptor(logger)
            .addInterceptor(component.userLazy.value)
            .build()

    }
}
