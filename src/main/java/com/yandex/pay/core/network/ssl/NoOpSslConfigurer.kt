/*
 * Meets the SslConfigurator contract without changing anything: the builder comes back as is,
 * keeping whatever TLS setup it already had.
 */
package com.yandex.pay.core.network.ssl

import okhttp3.OkHttpClient

public class NoOpSslConfigurer : SslConfigurator {
    override fun createSSLConfiguredClient(httpBuilder: OkHttpClient.Builder): OkHttpClient.Builder {
        return httpBuilder
    }
}
