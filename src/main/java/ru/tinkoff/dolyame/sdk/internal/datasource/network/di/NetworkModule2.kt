/*
 * Builds the network object graph as lazily created values. Each field wraps a provider object
 * that receives this module, so a provider can read dependencies and the other fields. Each value
 * is created on first access and reused afterwards. The Retrofit builder joins the JSON converter
 * from dependencies with the shared client from clientLazy.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.di

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.NavigationDependencies

internal class NetworkModule2(
    val dependencies: NavigationDependencies,
) {
    val userLazy = lazy(UserAgentInterceptorProvider(this))

    val interceptorsLazy = lazy(RequestSignInterceptorProvider(this))

    val converterLazy = lazy(CommonHeadersInterceptorProvider(this))

    val jsonLazy = lazy(LoggingHttpClientProvider(this))

    val clientLazy: Lazy<OkHttpClient> = lazy(PlainHttpClientProvider(this))

    val loggerLazy = lazy(SignedHttpClientProvider(this))

    val userAgentLazy = lazy(HeadersHttpClientProvider(this))

    /**
     * NetworkSettingsProvider is passed without this, so it is a single object rather than an
     * instance created for this module.
     */
    val networkSettingsLazy = lazy(NetworkSettingsProvider)

    val errorInterceptorLazy = lazy(CdnApiProvider(this))

    val authInterceptorLazy = lazy(SdkApiProvider(this))

    val versionInterceptorLazy = lazy(BnplApiProvider(this))

    val eventLogsLazy = lazy(AuthApiProvider(this))

    val providerLazy = lazy(AuthDataSourceProvider(this))

    val screenLazy = lazy(CdnDataSourceProvider(this))

    val retrofitLazy = lazy(BnplDataSourceProvider(this))

    val apiLazy = lazy(NetworkDataSourceProvider(this))

    /**
     * Every call returns a new builder, but the client inside it is the one instance that
     * clientLazy holds.
     */
    fun createRetrofitBuilder(): Retrofit.Builder =
        Retrofit.Builder()
            .addConverterFactory(dependencies.json.asConverterFactory("application/json".toMediaType()))
            .client(clientLazy.value)
}
