/*
 * Supplies the AnalyticsReporter that callers send events and errors through.
 */
package com.yandex.pay.core.analytics.api;

public interface ReporterProvider {
    AnalyticsReporter provideReporter();
}
