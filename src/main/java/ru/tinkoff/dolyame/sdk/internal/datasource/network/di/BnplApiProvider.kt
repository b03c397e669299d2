/*
 * Builds the Retrofit BnplApi, with its base URL from the bnpl.url system property or a fixed
 * default. It never calls client() on the builder, so it keeps whatever client
 * createRetrofitBuilder supplies.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.di

import ru.tinkoff.dolyame.sdk.internal.datasource.network.api.BnplApi

internal class BnplApiProvider(private val component: NetworkModule2) : () -> BnplApi {

    override fun invoke(): BnplApi {
        val builder = component.createRetrofitBuilder()
        // Инициализирует настройки сети
        component.networkSettingsLazy.value
        return builder
            .baseUrl(System.getProperty("bnpl.url", "https://bnpl.example/api/bnpl/sdk/v1/"))
            .build().create(BnplApi::class.java)
    }
}
