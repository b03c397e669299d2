/*
 * Reports whether a network is active by asking ConnectivityManager for the active network's
 * capabilities, which are null when no network is active.
 */
package ru.tinkoff.dolyame.sdk.internal.core.system.network

import android.content.Context
import android.net.ConnectivityManager

internal class NetworkConnectionChecker(val context: Context) : InternetConnectionChecker {

    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) != null
    }
}
