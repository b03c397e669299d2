/*
 * Holds a logger and adds no behaviour of its own.
 */
package ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics

import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.Logger

class LoggingAnalytics(
    private val logger: Logger
) {

}
