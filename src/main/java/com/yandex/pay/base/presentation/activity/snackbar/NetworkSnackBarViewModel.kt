/*
 * Reduces NetworkConnection's state stream to the single hasConnections flag read by the snackbar.
 * An intent launched at construction collects the states. Connected defers to
 * isNetworkAvailable(), Disconnected sets false, and Unknown sets true, so an undetermined state
 * hides the snackbar. The ConnectivityListener is subscribed in onResume and unsubscribed in
 * onPause, following the activity lifecycle.
 */
package com.yandex.pay.base.presentation.activity.snackbar

import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.MviViewModel
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.connectivity.ConnectivityListener
import com.yandex.pay.core.network.connectivity.NetworkConnection
import com.yandex.pay.core.network.connectivity.NetworkConnection.ConnectionState

internal class NetworkSnackBarViewModel(
    storeConfig: IntentScopes,
    router: FullscreenRouter,
    private val networkConnectionObserver: ConnectivityListener,
    internal val networkConnection: NetworkConnection,
) : MviViewModel<NetworkSnackBarState, Nothing>(
    NetworkSnackBarState(true),
    storeConfig,
    router
) {

    init {
        observeNetworkState()
    }

    private fun observeNetworkState() {
        intent {
            networkConnection.state.collect { connectionState ->
                when (connectionState) {
                    // Connected is checked again against isNetworkAvailable(), so a Connected
                    // event still yields false when that call returns false.
                    ConnectionState.Connected -> reducer {
                        state.copy(networkConnection.isNetworkAvailable())
                    }

                    ConnectionState.Disconnected -> {
                        reducer {
                            state.copy(false)
                        }
                    }

                    ConnectionState.Unknown -> {
                        reducer {
                            state.copy(true)
                        }
                    }
                }
            }
        }
    }

    internal fun onPause() {
        networkConnectionObserver.unsubscribe()
    }

    internal fun onResume() {
        networkConnectionObserver.subscribe()
    }

    interface Factory : ViewModelCreator.NoArgFactory
}
