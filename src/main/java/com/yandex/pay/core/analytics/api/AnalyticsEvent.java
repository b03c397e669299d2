package com.yandex.pay.core.analytics.api;

import java.util.Map;

public interface AnalyticsEvent {
    String getName();
    String getDescription();
    Map<String, String> getAdditionalParams();
    /**
     * Defaults returns null for the complex params, so readers of getAdditionalParamsComplex must
     * accept null.
     */
    abstract class Defaults {
        public static ComplexObjectParam getAdditionalParamsComplex(AnalyticsEvent analyticsEvent) {
            return null;
        }
    }
    ComplexObjectParam getAdditionalParamsComplex();
}
