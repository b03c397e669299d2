/*
 * Builds NfcViewModel instances from a navigation router provider, a metrics reporter provider and
 * a reader controller provider, either directly through newInstance or through get, which pulls
 * all three at call time.
 */
package com.yandex.pay.feature.nfc.impl.internal.presentation;

import com.yandex.pay.core.navigation.feature.RouterProvider;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.feature.nfc.impl.internal.tools.NfcReaderController;

public final class NfcViewModelFactoryProvider {
  private final javax.inject.Provider<RouterProvider> navigationRouterProvider;

  private final javax.inject.Provider<AbstractMetricaReporter> metricaProvider;

  private final javax.inject.Provider<NfcReaderController> toolsProvider;

  public NfcViewModelFactoryProvider(javax.inject.Provider<RouterProvider> navigationRouterProvider,
      javax.inject.Provider<AbstractMetricaReporter> metricaProvider,
      javax.inject.Provider<NfcReaderController> toolsProvider) {
    this.navigationRouterProvider = navigationRouterProvider;
    this.metricaProvider = metricaProvider;
    this.toolsProvider = toolsProvider;
  }

  public static NfcViewModelFactoryProvider create(
      javax.inject.Provider<RouterProvider> navigationRouterProvider,
      javax.inject.Provider<AbstractMetricaReporter> metricaProvider,
      javax.inject.Provider<NfcReaderController> toolsProvider) {
    return new NfcViewModelFactoryProvider(navigationRouterProvider, metricaProvider, toolsProvider);
  }

  public static NfcViewModel newInstance(RouterProvider navigationRouter,
      AbstractMetricaReporter metrica, NfcReaderController tools) {
    return new NfcViewModel(navigationRouter, metrica, tools);
  }

  /**
   * Nothing is cached here: every call creates a new view model, and sharing depends only on the
   * providers. In this component the reader controller provider is cached, so all view models get
   * the same controller, while the router is whatever the navigation provider returns at that
   * moment.
   */
  public NfcViewModel get() {
    return newInstance(navigationRouterProvider.get(), metricaProvider.get(), toolsProvider.get());
  }
}
