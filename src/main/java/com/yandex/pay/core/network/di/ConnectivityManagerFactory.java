/*
 * Turns the NetworkConnectivityMonitor into a ConnectivityListener via CoreNetworkModule.
 * NetworkConnectionFactory takes the same monitor type to build the NetworkConnection that
 * NetworkRouter uses.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.connectivity.ConnectivityListener;
import com.yandex.pay.core.network.connectivity.NetworkConnectivityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectivityManagerFactory implements Factory<ConnectivityListener> {
  private final CoreNetworkModule module;

  /**
   * Whether this factory and NetworkConnectionFactory receive one shared monitor depends on how
   * the monitor provider is bound, not on this class.
   */
  private final Provider<NetworkConnectivityMonitor> connectionProviderProvider;

  public ConnectivityManagerFactory(CoreNetworkModule module,
      Provider<NetworkConnectivityMonitor> connectionProviderProvider) {
    this.module = module;
    this.connectionProviderProvider = connectionProviderProvider;
  }

  @Override
  public ConnectivityListener get() {
    return connectivityManagerHolder$core_network_release(module, connectionProviderProvider.get());
  }

  public static ConnectivityManagerFactory create(CoreNetworkModule module,
      Provider<NetworkConnectivityMonitor> connectionProviderProvider) {
    return new ConnectivityManagerFactory(module, connectionProviderProvider);
  }

  public static ConnectivityListener connectivityManagerHolder$core_network_release(CoreNetworkModule instance,
      NetworkConnectivityMonitor connectionProvider) {
    // Rejects a null listener from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.connectivityManagerHolder$core_network_release(connectionProvider));
  }
}
