/*
 * Classifies the current connection as the string "WiFi", "Cellular" or "Unknown" by reading the
 * transports of the active network.
 */
package ru.tinkoff.dolyame.sdk.internal.core.system.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

internal object NetworkTypeResolver {

    fun getNetworkType(context: Context): String {
        // A missing service, no active network or null capabilities each return "Unknown" early.
        val networkCapabilities = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)
            ?.let { it.getNetworkCapabilities(it.activeNetwork) }
            ?: return "Unknown"

        // WiFi is tested first, so a network with both transports reports "WiFi"; any other
        // transport gives "Unknown".
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WiFi"
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Cellular"
            else -> "Unknown"
        }
    }
}
