/*
 * Builds the Retrofit AuthApi on the client from component.userAgentLazy. The auth.url system
 * property sets the base URL when present, with a fixed default otherwise.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.di

import ru.tinkoff.dolyame.sdk.internal.datasource.network.api.AuthApi

internal class AuthApiProvider(private val component: NetworkModule2) : () -> AuthApi {

    override fun invoke(): AuthApi {
        val builder = component.createRetrofitBuilder()
            .client(component.userAgentLazy.value)
        // Инициализирует настройки сети
        component.networkSettingsLazy.value
        return builder
            .baseUrl(System.getProperty("auth.url", "https://id.auth.example"))
            .build().create(AuthApi::class.java)
    }
}
