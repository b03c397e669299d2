/*
 * Supplies PayApiClient instances for dependency injection. It pulls a NetworkRouter, a request
 * logger, polling options and a JSON serializer from providers and passes them to the client
 * constructor. The NetworkRouter is the one that RequestExecutorFactory builds. No client is kept
 * here, so each get() yields a new PayApiClient.
 */
package com.yandex.pay.core.network.api.pay;

import com.yandex.pay.core.network.common.NetworkRouter;
import com.yandex.pay.core.network.logger.RequestLogger;
import com.yandex.pay.core.network.polling.PollingOptions;
import com.yandex.pay.core.network.serializer.JsonSerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayApiFactory implements Factory<PayApiClient> {
  private final Provider<NetworkRouter> commonProvider;

  private final Provider<RequestLogger> loggerProvider;

  private final Provider<PollingOptions> pollingProvider;

  private final Provider<JsonSerializer> serializerProvider;

  public PayApiFactory(Provider<NetworkRouter> commonProvider,
      Provider<RequestLogger> loggerProvider,
      Provider<PollingOptions> pollingProvider,
      Provider<JsonSerializer> serializerProvider) {
    this.commonProvider = commonProvider;
    this.loggerProvider = loggerProvider;
    this.pollingProvider = pollingProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public PayApiClient get() {
    // Each of the four providers is asked again on every call, so whether clients share these
    // dependencies depends on how those providers are bound.
    return newInstance(commonProvider.get(), loggerProvider.get(), pollingProvider.get(), serializerProvider.get());
  }

  public static PayApiFactory create(Provider<NetworkRouter> commonProvider,
      Provider<RequestLogger> loggerProvider,
      Provider<PollingOptions> pollingProvider,
      Provider<JsonSerializer> serializerProvider) {
    return new PayApiFactory(commonProvider, loggerProvider, pollingProvider, serializerProvider);
  }

  /**
   * Argument order mirrors the PayApiClient constructor: router, logger, polling options,
   * serializer. TrustApiFactory puts the last two the other way round.
   */
  public static PayApiClient newInstance(NetworkRouter common, RequestLogger logger,
      PollingOptions pollingOptions, JsonSerializer serializer) {
    return new PayApiClient(common, logger, pollingOptions, serializer);
  }
}
