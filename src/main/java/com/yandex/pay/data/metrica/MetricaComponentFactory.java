/*
 * Dagger factory for PayMetricaReporter. It stores six providers and, on each get, pulls one value
 * from each and passes them to newInstance, which calls the reporter constructor. create and the
 * constructor only store the providers, so nothing is resolved until get runs.
 */
package com.yandex.pay.data.metrica;

import android.content.Context;

import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.core.analytics.api.AnalyticsReporter;
import com.yandex.pay.core.network.models.session.SessionIdBox;
import com.yandex.pay.core.network.session.FormIdHolder;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MetricaComponentFactory implements Factory<PayMetricaReporter> {

    /**
     * Each call asks every provider afresh and builds a new reporter. The argument order must
     * match newInstance, where the sixth value becomes the bolt parameter.
     */
    @Override public PayMetricaReporter get() {
        return newInstance(
            context.get(),
            merchantData.get(),
            analyticsTracker.get(),
            sessionModelProvider.get(),
            sessionManagerProvider.get(),
            metricaClientProvider.get()
        );
    }

    private final Provider<Context> context;
    private final Provider<MerchantData> merchantData;
    private final Provider<AnalyticsReporter> analyticsTracker;
    /**
     * Field names do not follow their types: sessionModelProvider supplies a SessionIdBox,
     * sessionManagerProvider supplies a FormIdHolder and metricaClientProvider supplies a
     * BoltTypeHolder.
     */
    private final Provider<SessionIdBox> sessionModelProvider;
    private final Provider<FormIdHolder> sessionManagerProvider;
    private final Provider<BoltTypeHolder> metricaClientProvider;

    public MetricaComponentFactory(
            Provider<Context> context,
            Provider<MerchantData> merchantData,
            Provider<AnalyticsReporter> analyticsTracker,
            Provider<SessionIdBox> sessionModelProvider,
            Provider<FormIdHolder> sessionManagerProvider,
            Provider<BoltTypeHolder> metricaClientProvider) {
        this.context = context;
        this.merchantData = merchantData;
        this.analyticsTracker = analyticsTracker;
        this.sessionModelProvider = sessionModelProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.metricaClientProvider = metricaClientProvider;
    }

    /**
     * Static entry point equivalent to the constructor; providers are passed in the same order.
     */
    public static MetricaComponentFactory create(
            Provider<Context> context,
            Provider<MerchantData> merchantData,
            Provider<AnalyticsReporter> analyticsTracker,
            Provider<SessionIdBox> sessionModelProvider,
            Provider<FormIdHolder> sessionManagerProvider,
            Provider<BoltTypeHolder> metricaClientProvider) {
        return new MetricaComponentFactory(
            context,
            merchantData,
            analyticsTracker,
            sessionModelProvider,
            sessionManagerProvider,
            metricaClientProvider);
    }

    public static PayMetricaReporter newInstance(
            Context context,
            MerchantData merchantData,
            AnalyticsReporter analyticsTracker,
            SessionIdBox sessionModelProvider,
            FormIdHolder sessionManagerProvider,
            BoltTypeHolder bolt) {
        // Arguments go to the reporter constructor unchanged and in the same order.
        return new PayMetricaReporter(
            context,
            merchantData,
            analyticsTracker,
            sessionModelProvider,
            sessionManagerProvider,
            bolt);
    }
}
