/*
 * Builds the Retrofit SdkApi on the client from component.loggerLazy. Its base URL comes from the
 * bnpl.url system property, the same key BnplApiProvider reads, or from a default.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.di

import ru.tinkoff.dolyame.sdk.internal.datasource.network.api.SdkApi

internal class SdkApiProvider(private val component: NetworkModule2) : () -> SdkApi {

    override fun invoke(): SdkApi {
        val builder = component.createRetrofitBuilder()
            .client(component.loggerLazy.value)
        // Инициализирует настройки сети
        component.networkSettingsLazy.value
        return builder
            .baseUrl(System.getProperty("bnpl.url", "https://bnpl.example/api/bnpl/sdk/v1/"))
            .build().create(SdkApi::class.java)
    }
}
