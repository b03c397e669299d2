/*
 * Builds the Retrofit CdnApi, with its base URL from the cdn.url system property or a fixed
 * default. It forces component.networkSettingsLazy to initialise before the build.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.di

import ru.tinkoff.dolyame.sdk.internal.datasource.network.api.CdnApi

internal class CdnApiProvider(private val component: NetworkModule2) : () -> CdnApi {

    override fun invoke(): CdnApi {
        val builder = component.createRetrofitBuilder()
        // Инициализирует настройки сети
        component.networkSettingsLazy.value
        return builder
            .baseUrl(System.getProperty("cdn.url", "https://mobile-bnpl-prod.cdn.example"))
            .build().create(CdnApi::class.java)
    }
}
