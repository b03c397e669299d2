/*
 * Reports an error screen by tracking an "Error_Screen_Shown" event whose details come from an
 * ErrorEventBuilder built from the throwable and source.
 */
package ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics

import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.Logger
import ru.tinkoff.dolyame.sdk.internal.di.impl.provider.AnalyticsReporter

internal class ErrorAnalyticsImpl constructor(
    internal val analytics: AnalyticsReporter,
    private val acquiringExceptionMapper: Logger
) : CommonErrorAnalytics {

    override fun showError(throwable: Throwable?, source: String) {
        analytics.trackEvent("Error_Screen_Shown", ErrorEventBuilder(throwable, this, source))
    }

}
