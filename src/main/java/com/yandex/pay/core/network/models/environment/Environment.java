package com.yandex.pay.core.network.models.environment;

/**
 * Available backend environments
 */
public enum Environment {
    /**
     * Read by the Trust base-URL and Trust environment providers in NetworkApiModule.
     */
    DEV,
    SANDBOX,
    PROD
}
