/*
 * Builds NetworkSnackBarViewModel instances, not NetworkSnackBarState objects, from four injected
 * providers. The instance method get pulls a value from each Provider on every call and passes
 * them to newInstance in constructor order. newInstance calls the view model constructor directly,
 * and the static create is only an alternative to the public constructor.
 */
package com.yandex.pay.base.presentation.activity.snackbar;

import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.connectivity.ConnectivityListener;
import com.yandex.pay.core.network.connectivity.NetworkConnection;

import javax.inject.Provider;

public final class NetworkSnackBarStateFactory {

    /**
     * Provider references are kept instead of resolved values, so each get call reads its
     * dependencies at that moment.
     */
    private final Provider<IntentScopes> mviComponentProvider;
    private final Provider<FullscreenRouter> fullscreenNavigatorProvider;
    private final Provider<ConnectivityListener> connectivityMonitorProvider;
    private final Provider<NetworkConnection> connectionStateProvider;

    public NetworkSnackBarStateFactory(Provider<IntentScopes> mviComponentProvider, Provider<FullscreenRouter> fullscreenNavigatorProvider,
                                       Provider<ConnectivityListener> connectivityMonitorProvider, Provider<NetworkConnection> connectionStateProvider) {
        // Stores the providers without calling them or checking for null, so a missing dependency
        // shows up only when get runs.
        this.mviComponentProvider = mviComponentProvider;
        this.fullscreenNavigatorProvider = fullscreenNavigatorProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.connectionStateProvider = connectionStateProvider;
    }

    public static NetworkSnackBarStateFactory create(Provider<IntentScopes> mviComponentProvider, Provider<FullscreenRouter> fullscreenNavigatorProvider, Provider<ConnectivityListener> connectivityMonitorProvider, Provider<NetworkConnection> connectionStateProvider) {
        return new NetworkSnackBarStateFactory(mviComponentProvider, fullscreenNavigatorProvider, connectivityMonitorProvider, connectionStateProvider);
    }

    /**
     * Can be called with dependencies already in hand, which skips the stored providers.
     */
    public static NetworkSnackBarViewModel newInstance(IntentScopes mviComponent, FullscreenRouter fullscreenRouter, ConnectivityListener connectivityMonitor, NetworkConnection connectionState) {
        return new NetworkSnackBarViewModel(mviComponent, fullscreenRouter, connectivityMonitor, connectionState);
    }

    /**
     * Every call asks all four providers again, so two view models share a dependency only if that
     * Provider returns the same object. If any provider throws, no view model is built.
     */
    public NetworkSnackBarViewModel get() {
        return newInstance(mviComponentProvider.get(), fullscreenNavigatorProvider.get(), connectivityMonitorProvider.get(), connectionStateProvider.get());
    }
}
