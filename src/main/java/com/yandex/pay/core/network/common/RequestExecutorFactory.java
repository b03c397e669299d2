/*
 * Builds the NetworkRouter that PayApiFactory and TrustApiFactory take as their common dependency.
 * It combines coroutine dispatchers, the NetworkConnection from NetworkConnectionFactory, a map of
 * RequestExecutor by ServiceType and the auth facade. MobilePaymentNetworkFactory is one source of
 * such executors.
 */
package com.yandex.pay.core.network.common;

import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.network.connectivity.NetworkConnection;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class RequestExecutorFactory implements Factory<NetworkRouter> {
  private final Provider<CoroutineDispatchers> dispatcherProvider;

  private final Provider<NetworkConnection> connectivityProvider;

  /**
   * Map keys are unique, so there is at most one executor per ServiceType. The map is passed on
   * unchecked, so a ServiceType with no entry is not caught here.
   */
  private final Provider<Map<ServiceType, RequestExecutor>> executorMapProvider;

  private final Provider<IAuthFacade> authRepositoryProvider;

  public RequestExecutorFactory(Provider<CoroutineDispatchers> dispatcherProvider,
      Provider<NetworkConnection> connectivityProvider,
      Provider<Map<ServiceType, RequestExecutor>> executorMapProvider,
      Provider<IAuthFacade> authRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.connectivityProvider = connectivityProvider;
    this.executorMapProvider = executorMapProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public NetworkRouter get() {
    // All four providers are queried on each call, so each call builds a separate NetworkRouter.
    return newInstance(dispatcherProvider.get(), connectivityProvider.get(), executorMapProvider.get(), authRepositoryProvider.get());
  }

  public static RequestExecutorFactory create(
      Provider<CoroutineDispatchers> dispatcherProvider,
      Provider<NetworkConnection> connectivityProvider,
      Provider<Map<ServiceType, RequestExecutor>> executorMapProvider,
      Provider<IAuthFacade> authRepositoryProvider) {
    return new RequestExecutorFactory(dispatcherProvider, connectivityProvider, executorMapProvider, authRepositoryProvider);
  }

  public static NetworkRouter newInstance(CoroutineDispatchers dispatchers,
      NetworkConnection connectivity, Map<ServiceType, RequestExecutor> executorMap,
      IAuthFacade authRepository) {
    return new NetworkRouter(dispatchers, connectivity, executorMap, authRepository);
  }
}
