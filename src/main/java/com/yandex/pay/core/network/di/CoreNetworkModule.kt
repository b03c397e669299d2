package com.yandex.pay.core.network.di

import android.content.Context
import com.yandex.pay.core.network.connectivity.ConnectivityListener
import com.yandex.pay.core.network.connectivity.NetworkConnection
import com.yandex.pay.core.network.connectivity.NetworkConnectivityMonitor
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.serializer.JsonSerializer
import com.yandex.pay.core.network.serializer.kotlin.KotlinJsonSerializer
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

public class CoreNetworkModule {

    internal fun provideConnectionProviderImpl(
        context: Context
    ): NetworkConnectivityMonitor = NetworkConnectivityMonitor(context)

    /**
     * Both this and the ConnectivityListener provider return the monitor passed in, so one
     * NetworkConnectivityMonitor can serve both roles.
     */
    internal fun connectivityManagerHolder(
        impl: NetworkConnectivityMonitor
    ): NetworkConnection = impl

    internal fun networkConnection(
        impl: NetworkConnectivityMonitor
    ): ConnectivityListener = impl

    public companion object {

        internal fun providePollingOptions(): PollingOptions {
            // Thirty minutes at one poll per second allows up to 1800 polls.
            return PollingOptions(
                pollingTimeout = 30.minutes,
                pollingInterval = 1.seconds
            )
        }
    }

    internal fun providesKotlinSerializer(kotlinSerializer: KotlinJsonSerializer): JsonSerializer = kotlinSerializer
}
