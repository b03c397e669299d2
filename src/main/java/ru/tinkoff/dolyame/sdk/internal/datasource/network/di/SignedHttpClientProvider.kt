/*
 * Derives an OkHttpClient from component.clientLazy through newBuilder. It keeps that client's
 * settings and appends the value of component.interceptorsLazy after its existing interceptors.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.di

import okhttp3.OkHttpClient

internal class SignedHttpClientProvider(private val component: NetworkModule2) : () -> OkHttpClient {

    override fun invoke(): OkHttpClient {
        return component.clientLazy.value
            .newBuilder()
            .addInterceptor(component.interceptorsLazy.value)
            .build()
    }
}
