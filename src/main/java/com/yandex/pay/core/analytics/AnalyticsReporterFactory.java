/*
 * Dagger factory that builds the analytics reporter from a Context: the Context provider is stored
 * at creation and only queried inside get, which creates a new reporter on every call.
 */
package com.yandex.pay.core.analytics;

import android.content.Context;

import dagger.internal.Factory;

public final class AnalyticsReporterFactory implements Factory<AppMetricaAnalytics> {
  private final javax.inject.Provider<Context> contextProvider;

  public AnalyticsReporterFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppMetricaAnalytics get() {
    return newInstance(contextProvider.get());
  }

  public static AnalyticsReporterFactory create(javax.inject.Provider<Context> contextProvider) {
    return new AnalyticsReporterFactory(contextProvider);
  }

  public static AppMetricaAnalytics newInstance(Context context) {
    return new AppMetricaAnalytics(context);
  }
}
