/*
 * Builds the PayApi2 service from the Pay base URL, a map of OkHttp clients and the JSON
 * serializer, resolving all three through providers at each get().
 */
package com.yandex.pay.core.network.api.pay;

import com.yandex.pay.core.network.di.mapkeys.YesNoFlag;
import com.yandex.pay.core.network.serializer.JsonSerializer;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for PayApi2. The whole YesNoFlag-keyed map of OkHttp clients is handed
 * over, so the service, not this factory, picks which client a call uses.
 */
public final class PayRetrofitFactory implements Factory<PayApi2> {
  /**
   * Yields the URL that PayApiBaseUrlFactory derives from the current Environment.
   */
  private final Provider<PayApiBaseUrl> apiProvider;

  /**
   * Keys are YesNoFlag values; this class does not check which keys are present, so a missing
   * entry is not caught here.
   */
  private final Provider<Map<YesNoFlag, OkHttpClient>> clientMapProvider;

  private final Provider<JsonSerializer> serializerProvider;

  public PayRetrofitFactory(Provider<PayApiBaseUrl> apiProvider,
      Provider<Map<YesNoFlag, OkHttpClient>> clientMapProvider,
      Provider<JsonSerializer> serializerProvider) {
    this.apiProvider = apiProvider;
    this.clientMapProvider = clientMapProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public PayApi2 get() {
    // Nothing is cached, so every call constructs a fresh PayApi2 from freshly provided arguments.
    return newInstance(apiProvider.get(), clientMapProvider.get(), serializerProvider.get());
  }

  public static PayRetrofitFactory create(Provider<PayApiBaseUrl> apiProvider,
      Provider<Map<YesNoFlag, OkHttpClient>> clientMapProvider,
      Provider<JsonSerializer> serializerProvider) {
    return new PayRetrofitFactory(apiProvider, clientMapProvider, serializerProvider);
  }

  public static PayApi2 newInstance(PayApiBaseUrl api,
      Map<YesNoFlag, OkHttpClient> clientMap, JsonSerializer serializer) {
    return new PayApi2(api, clientMap, serializer);
  }
}
