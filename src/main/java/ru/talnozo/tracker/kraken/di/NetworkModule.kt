/*
 * Builds the tracker's HTTP stack as a chain of lazy values: logging interceptor, then OkHttp
 * client, then Retrofit, then NetworkApi, then NetworkRepository, then NetworkInteractor. Each
 * link is created on first use of the next one. Retrofit uses LibraryModule.gson, so JSON field
 * names map to lower_case_with_underscores.
 */
package ru.talnozo.tracker.kraken.di

import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.talnozo.tracker.kraken.api.network.NetworkApi
import ru.talnozo.tracker.kraken.interactor.NetworkInteractor
import ru.talnozo.tracker.kraken.repository.NetworkRepository
import java.util.concurrent.TimeUnit

internal object NetworkModule {

    private val httpLoggingInterceptor by lazy { provideHttpLoggingInterceptor() }

    private val okHttpClient by lazy { provideOkHttpClient(httpLoggingInterceptor) }

    private val retrofit by lazy { provideRetrofit(okHttpClient , LibraryModule.gson) }

    private val networkApi by lazy { provideNetworkApi(retrofit) }


    private fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        return interceptor
    }

    private fun provideOkHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        // Application interceptors run in the order they are added, so the logger sees each
        // request before the two cookie interceptors change it. Connect, read and write each time
        // out after 15 seconds.
        return OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15 , TimeUnit.SECONDS)
                .writeTimeout(15 , TimeUnit.SECONDS)
                .addInterceptor(AddCookiesInterceptor())
                .addInterceptor(ReceivedCookiesInterceptor())
                .build()
    }

    private fun provideRetrofit(okHttpClient: OkHttpClient, gson: Gson ): Retrofit {
        // The system property "tracker.url" overrides the default base URL. Retrofit throws at
        // build time if the URL does not end with "/".
        return Retrofit.Builder()
                .baseUrl(System.getProperty("tracker.url", "https://kraken.example/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
    }

    private fun provideNetworkApi(retrofit: Retrofit): NetworkApi {
        return retrofit.create(NetworkApi::class.java)
    }

    private val networkRepository by lazy {
        provideNetworkRepository(networkApi)
    }

    /**
     * This is the only non-private member. The first read builds the whole chain. By default, lazy
     * is synchronized, so the chain is built once even if several threads read it at the same
     * time.
     */
    val networkInteractor by lazy {
        provideNetworkInteractor(networkRepository)
    }

    private fun provideNetworkInteractor(networkRepository: NetworkRepository): NetworkInteractor {
        return NetworkInteractor(networkRepository)
    }

    private fun provideNetworkRepository(networkApi: NetworkApi): NetworkRepository {
        return   NetworkRepository(networkApi)
    }

}
