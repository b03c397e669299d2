/*
 * Builds a MetricaRequestLogger on top of an AbstractMetricaReporter, although the class name
 * points at the reporter. get() obtains the reporter from its provider, and newInstance wraps it
 * in a new logger each time. The result has the type that RequestsLoggerFactory takes as its
 * input.
 */
package com.yandex.pay.core.network.metrica;

import javax.inject.Provider;

public final class MetricaReporterFactory implements dagger.internal.Factory {
    private final Provider<AbstractMetricaReporter> metricaReporterProvider;

    public MetricaReporterFactory(Provider<AbstractMetricaReporter> metricaReporterProvider) {
        this.metricaReporterProvider = metricaReporterProvider;
    }

    @Override
    public MetricaRequestLogger get() {
        return newInstance(metricaReporterProvider.get());
    }

    public static MetricaReporterFactory create(
            Provider<AbstractMetricaReporter> metricaReporterProvider) {
        return new MetricaReporterFactory(metricaReporterProvider);
    }

    public static MetricaRequestLogger newInstance(AbstractMetricaReporter metricaReporter) {
        return new MetricaRequestLogger(metricaReporter);
    }
}
