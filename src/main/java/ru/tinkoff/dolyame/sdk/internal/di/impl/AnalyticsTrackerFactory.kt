/*
 * Creates a new AnalyticsReporter on each call, giving it the logger that DiComponent.logger
 * returns for this component.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.AnalyticsReporter

internal class AnalyticsTrackerFactory(private val component: DiComponent) : () -> Any {
    override fun invoke(): Any {
        return AnalyticsReporter(
            logger = DiComponent.logger(component)
        )
    }
}
