package ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics

import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.Logger
import ru.tinkoff.dolyame.sdk.internal.di.impl.provider.AnalyticsReporter

internal class ErrorAnalyticsImpl constructor(
    private val analyticsEventCreator: AnalyticsReporter,
    private val acquiringExceptionMapper: Logger
) : CommonErrorAnalytics {

}
