/*
 * Builds the TrustApiService from a trust-package BaseUrl, the YesNoFlag-keyed map of OkHttp
 * clients and the JSON serializer. Like PayRetrofitFactory, it passes the whole client map on and
 * leaves client selection to the service.
 */
package com.yandex.pay.core.network.api.trust;

import com.yandex.pay.core.network.di.mapkeys.YesNoFlag;
import com.yandex.pay.core.network.serializer.JsonSerializer;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TrustRetrofitFactory implements Factory<TrustApiService> {
  /**
   * Typed as the trust BaseUrl rather than PayApiBaseUrl, so the Pay and Trust services cannot be
   * handed each other's address by type.
   */
  private final Provider<BaseUrl> apiProvider;

  private final Provider<Map<YesNoFlag, OkHttpClient>> clientMapProvider;

  private final Provider<JsonSerializer> serializerProvider;

  public TrustRetrofitFactory(Provider<BaseUrl> apiProvider,
      Provider<Map<YesNoFlag, OkHttpClient>> clientMapProvider,
      Provider<JsonSerializer> serializerProvider) {
    this.apiProvider = apiProvider;
    this.clientMapProvider = clientMapProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public TrustApiService get() {
    // Every call resolves all three providers again and constructs a new service.
    return newInstance(apiProvider.get(), clientMapProvider.get(), serializerProvider.get());
  }

  public static TrustRetrofitFactory create(Provider<BaseUrl> apiProvider,
      Provider<Map<YesNoFlag, OkHttpClient>> clientMapProvider,
      Provider<JsonSerializer> serializerProvider) {
    return new TrustRetrofitFactory(apiProvider, clientMapProvider, serializerProvider);
  }

  public static TrustApiService newInstance(BaseUrl apiUrl,
      Map<YesNoFlag, OkHttpClient> clientMap, JsonSerializer serializer) {
    return new TrustApiService(apiUrl, clientMap, serializer);
  }
}
