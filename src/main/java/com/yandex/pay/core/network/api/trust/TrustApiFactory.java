/*
 * Supplies TrustApiClient instances for dependency injection from the shared NetworkRouter, a
 * request logger, the JSON serializer and polling options, each fetched from its provider on every
 * get(). It mirrors PayApiFactory, except that the serializer comes before the polling options in
 * the constructor and in every method signature here.
 */
package com.yandex.pay.core.network.api.trust;

import com.yandex.pay.core.network.common.NetworkRouter;
import com.yandex.pay.core.network.logger.RequestLogger;
import com.yandex.pay.core.network.polling.PollingOptions;
import com.yandex.pay.core.network.serializer.JsonSerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrustApiFactory implements Factory<TrustApiClient> {
  private final Provider<NetworkRouter> commonProvider;

  private final Provider<RequestLogger> loggerProvider;

  private final Provider<JsonSerializer> serializerProvider;

  private final Provider<PollingOptions> pollingProvider;

  public TrustApiFactory(Provider<NetworkRouter> commonProvider,
      Provider<RequestLogger> loggerProvider,
      Provider<JsonSerializer> serializerProvider,
      Provider<PollingOptions> pollingProvider) {
    this.commonProvider = commonProvider;
    this.loggerProvider = loggerProvider;
    this.serializerProvider = serializerProvider;
    this.pollingProvider = pollingProvider;
  }

  @Override
  public TrustApiClient get() {
    // A new TrustApiClient is created on every call, with arguments in the serializer-then-polling
    // order of its constructor.
    return newInstance(commonProvider.get(), loggerProvider.get(), serializerProvider.get(), pollingProvider.get());
  }

  public static TrustApiFactory create(Provider<NetworkRouter> commonProvider,
      Provider<RequestLogger> loggerProvider,
      Provider<JsonSerializer> serializerProvider,
      Provider<PollingOptions> pollingProvider) {
    return new TrustApiFactory(commonProvider, loggerProvider, serializerProvider, pollingProvider);
  }

  /**
   * JsonSerializer and PollingOptions are distinct types, so passing them in the Pay order fails
   * to compile rather than binding the wrong value.
   */
  public static TrustApiClient newInstance(NetworkRouter common, RequestLogger logger,
      JsonSerializer serializer, PollingOptions pollingOptions) {
    return new TrustApiClient(common, logger, serializer, pollingOptions);
  }
}
