/*
 * Applies SSL settings to an OkHttpClient builder and returns the builder to use.
 */
package com.yandex.pay.core.network.ssl;

import okhttp3.OkHttpClient;

public interface SslConfigurator {

    OkHttpClient.Builder createSSLConfiguredClient(OkHttpClient.Builder builder);
}
