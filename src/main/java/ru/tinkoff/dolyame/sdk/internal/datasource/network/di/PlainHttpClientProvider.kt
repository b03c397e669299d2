/*
 * Returns a new OkHttpClient copied through newBuilder from the client in component.jsonLazy, with
 * nothing added or changed.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.di

import okhttp3.OkHttpClient

internal class PlainHttpClientProvider(private val component: NetworkModule2) : () -> OkHttpClient {

    override fun invoke(): OkHttpClient {
        return component.jsonLazy.value.newBuilder()
            .build()
    }
}
