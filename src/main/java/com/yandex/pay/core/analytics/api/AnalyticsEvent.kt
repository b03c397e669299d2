package com.yandex.pay.core.analytics.api

public interface AnalyticsEvent {
    public val name: String
    public val description: String
    public val additionalParams: Map<String, String>

    /**
     * Null by default, so readers of additionalParamsComplex must accept null.
     */
    public val additionalParamsComplex: ComplexObjectParam?
        get() = null
}
