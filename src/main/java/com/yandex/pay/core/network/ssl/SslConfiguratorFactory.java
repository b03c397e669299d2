/*
 * Picks the SSL configurator: CustomSslConfigurator when overrideSsl is true, otherwise
 * NoOpSslConfigurer.
 */
package com.yandex.pay.core.network.ssl;

public abstract class SslConfiguratorFactory {

    public static final SslConfigurator createSSLContentCreator(final boolean overrideSsl) {
        return overrideSsl ? new CustomSslConfigurator() : new NoOpSslConfigurer();
    }
}
