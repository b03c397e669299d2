/*
 * An AnalyticsProvider whose own body only keeps the given reporter.
 */
package ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics

import ru.tinkoff.dolyame.sdk.internal.di.impl.provider.AnalyticsReporter

internal class ProfileAnalyticsImpl(
    internal val tracker: AnalyticsReporter
) : AnalyticsProvider {

}
