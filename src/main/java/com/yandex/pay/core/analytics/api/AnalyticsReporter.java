/*
 * Contract for reporting analytics events and errors, each sent with a map of string parameters.
 */
package com.yandex.pay.core.analytics.api;

import com.yandex.pay.core.analytics.api.errors.AnalyticsError;

import java.util.Map;

public interface AnalyticsReporter {
    void sendEvent(AnalyticsEvent event, Map<String, String> model);
    void sendError(AnalyticsError error, Map<String, String> model);
}
