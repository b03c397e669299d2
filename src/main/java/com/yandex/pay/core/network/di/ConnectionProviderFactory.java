/*
 * Creates the NetworkConnectivityMonitor from the Android Context through CoreNetworkModule.
 * ConnectivityManagerFactory and NetworkConnectionFactory both take this monitor type, so it feeds
 * both the connectivity listener and the connection object.
 */
package com.yandex.pay.core.network.di;

import android.content.Context;

import com.yandex.pay.core.network.connectivity.NetworkConnectivityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionProviderFactory implements Factory<NetworkConnectivityMonitor> {
  private final CoreNetworkModule module;

  private final Provider<Context> contextProvider;

  public ConnectionProviderFactory(CoreNetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectivityMonitor get() {
    // The Context is fetched on each call, and a null result from the module is rejected with a
    // NullPointerException.
    return provideConnectionProviderImpl$core_network_release(module, contextProvider.get());
  }

  public static ConnectionProviderFactory create(CoreNetworkModule module,
      Provider<Context> contextProvider) {
    return new ConnectionProviderFactory(module, contextProvider);
  }

  public static NetworkConnectivityMonitor provideConnectionProviderImpl$core_network_release(CoreNetworkModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionProviderImpl$core_network_release(context));
  }
}
