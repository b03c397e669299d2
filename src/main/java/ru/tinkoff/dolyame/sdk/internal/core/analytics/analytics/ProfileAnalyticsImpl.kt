package ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics

import ru.tinkoff.dolyame.sdk.internal.di.impl.provider.AnalyticsReporter

class ProfileAnalyticsImpl(
    private val analyticsEventCreator: AnalyticsReporter
) : AnalyticsProvider {

}
