/*
 * Supplies the core network dependencies. It builds a NetworkConnectivityMonitor from the Android
 * Context and hands that monitor out again as ConnectivityListener and NetworkConnection through
 * functions that just return their argument. It also binds the Kotlin JSON serializer as
 * JsonSerializer and provides fixed polling options from the companion object.
 */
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

    @JvmName("provideConnectionProviderImpl\$core_network_release")

    internal fun provideConnectionProviderImpl(
        context: Context
    ): NetworkConnectivityMonitor = NetworkConnectivityMonitor(context)

    /**
     * Returns the given monitor typed as ConnectivityListener, and networkConnection does the same
     * for NetworkConnection, so one monitor object can serve both interfaces.
     */
    @JvmName("connectivityManagerHolder\$core_network_release")
    internal fun connectivityManagerHolder(
        impl: NetworkConnectivityMonitor
    ): ConnectivityListener = impl

    @JvmName("networkConnection\$core_network_release")

    internal fun networkConnection(
        impl: NetworkConnectivityMonitor
    ): NetworkConnection = impl

    public companion object {

        /**
         * These values are the same for every environment: a 30-minute timeout and a 1-second next
         * interval.
         */
        @JvmName("providePollingOptions\$core_network_release")

        internal fun providePollingOptions(): PollingOptions {
            return PollingOptions(
                timeout = 30.minutes,
                nextInterval = 1.seconds
            )
        }
    }

    @JvmName("providesKotlinSerializer\$core_network_release")

    internal fun providesKotlinSerializer(kotlinSerializer: KotlinJsonSerializer): JsonSerializer = kotlinSerializer
}
