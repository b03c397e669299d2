package com.yandex.pay.data.config;

import com.yandex.pay.core.analytics.api.Environment;

public final class AppConfig {

    /**
     * Singleton instance
     */
    public static final AppConfig INSTANCE = new AppConfig();

    /**
     * Environment used for analytics
     */
    private static final Environment analyticsEnvironment = Environment.PRODUCTION;

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private AppConfig() {
    }

    /**
     * @return environment used for analytics
     */
    public final Environment getAnalyticsEnvironment() {
        // Always PRODUCTION: the value is a constant with no setter.
        return analyticsEnvironment;
    }
}
