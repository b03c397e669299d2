/*
 * An AnalyticsLogger whose own body only keeps the given reporter.
 */
package ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics

import ru.tinkoff.dolyame.sdk.internal.di.impl.provider.AnalyticsReporter

internal class ScreenAnalyticsImpl(
    internal val analytics: AnalyticsReporter
): AnalyticsLogger {

}
