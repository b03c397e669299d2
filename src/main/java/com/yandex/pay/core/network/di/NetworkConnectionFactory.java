/*
 * Derives the NetworkConnection from the NetworkConnectivityMonitor via CoreNetworkModule, and
 * RequestExecutorFactory passes that connection into NetworkRouter. The monitor itself comes from
 * ConnectionProviderFactory.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.connectivity.NetworkConnection;
import com.yandex.pay.core.network.connectivity.NetworkConnectivityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkConnectionFactory implements Factory<NetworkConnection> {
  private final CoreNetworkModule module;

  /**
   * Same dependency type as in ConnectivityManagerFactory, so the listener and the connection rest
   * on one monitor only if its provider returns a single instance.
   */
  private final Provider<NetworkConnectivityMonitor> connectionProviderProvider;

  public NetworkConnectionFactory(CoreNetworkModule module,
      Provider<NetworkConnectivityMonitor> connectionProviderProvider) {
    this.module = module;
    this.connectionProviderProvider = connectionProviderProvider;
  }

  @Override
  public NetworkConnection get() {
    return networkConnection$core_network_release(module, connectionProviderProvider.get());
  }

  public static NetworkConnectionFactory create(CoreNetworkModule module,
      Provider<NetworkConnectivityMonitor> connectionProviderProvider) {
    return new NetworkConnectionFactory(module, connectionProviderProvider);
  }

  public static NetworkConnection networkConnection$core_network_release(CoreNetworkModule instance,
      NetworkConnectivityMonitor connectionProvider) {
    // Rejects a null connection with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.networkConnection$core_network_release(connectionProvider));
  }
}
