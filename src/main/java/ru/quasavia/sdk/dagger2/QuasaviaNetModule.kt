package ru.quasavia.sdk.dagger2

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.quasavia.sdk.api.QuasaviaApi
import ru.quasavia.sdk.api.UserAgentInterceptor

/**
 * Retrofit requires a base URL ending in '/', so a quasavia.url value without the trailing slash
 * makes the first injection throw.
 */
@Module
class QuasaviaNetModule {

    /**
     * Unscoped, so each call returns a new interceptor.
     */
    @Provides
    fun providesUserAgentInterceptor(): UserAgentInterceptor = UserAgentInterceptor()

    /** The gateway client; its base URL is the setting "quasavia.url", the gateway's own host by default. */
    @Provides
    @Singleton
    fun providesQuasaviaApi(userAgentInterceptor: UserAgentInterceptor): QuasaviaApi = Retrofit.Builder()
        .baseUrl(System.getProperty("quasavia.url", "https://api.quasavia.example/"))
        .client(OkHttpClient.Builder().addInterceptor(userAgentInterceptor).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(QuasaviaApi::class.java)
}
