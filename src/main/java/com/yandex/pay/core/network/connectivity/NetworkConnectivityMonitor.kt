/*
 * Keeps a set of currently available Wi-Fi or cellular networks that have internet capability, and
 * publishes Connected, Disconnected or Unknown through a StateFlow. subscribe clears the set and
 * registers the callback, and unsubscribe removes it, so the two calls must be paired.
 * isNetworkAvailable ignores the flow and asks ConnectivityManager directly about the active
 * network.
 */
package com.yandex.pay.core.network.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Collections

/** Tracks network connectivity and exposes its state */
internal class NetworkConnectivityMonitor(context: Context) : ConnectivityListener, NetworkConnection {

    private val connectivityManager = context
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Matches networks with internet capability on either Wi-Fi or cellular transport.
     */
    private val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .build()

    /**
     * Synchronized because the callbacks and subscribe can touch the set from different threads.
     */
    private val availableNetworks = Collections.synchronizedSet(mutableSetOf<Network>())

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            availableNetworks.add(network)
            // Emits Connected for each new network; StateFlow skips the emission when the state is
            // already Connected.
            stateFlow.tryEmit(NetworkConnection.ConnectionState.Connected)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            availableNetworks.remove(network)
            // Reports Disconnected only after the last tracked network is gone, so losing Wi-Fi
            // while cellular remains keeps the state Connected.
            if (availableNetworks.isEmpty()) {
                stateFlow.tryEmit(NetworkConnection.ConnectionState.Disconnected)
            }
        }
    }

    private val stateFlow = MutableStateFlow<NetworkConnection.ConnectionState>(NetworkConnection.ConnectionState.Unknown)
    override val state: StateFlow<NetworkConnection.ConnectionState>
        get() = stateFlow.asStateFlow()

    override fun isNetworkAvailable(): Boolean {
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        // A network counts only when it is also validated, meaning the system confirmed real
        // internet access.
        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    override fun subscribe() {
        // Clearing first drops networks left over from an earlier subscription, and registering
        // the callback reports the current ones again.
        availableNetworks.clear()
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun unsubscribe() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
