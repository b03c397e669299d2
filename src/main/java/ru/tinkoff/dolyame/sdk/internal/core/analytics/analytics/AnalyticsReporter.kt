package ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics

import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.Logger

/** Hands analytics events to the SDK's logger, kept as [delegate]. */
class AnalyticsReporter internal constructor(logger: Logger) {
    internal val delegate: Logger = logger
}
