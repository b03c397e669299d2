package ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics

import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.AcquiringExceptionMapper
import ru.tinkoff.dolyame.sdk.internal.di.impl.provider.AnalyticsReporter

internal class ErrorAnalyticsImpl constructor(
    private val analyticsEventCreator: AnalyticsReporter,
    private val acquiringExceptionMapper: AcquiringExceptionMapper
) : CommonErrorAnalytics {

}
