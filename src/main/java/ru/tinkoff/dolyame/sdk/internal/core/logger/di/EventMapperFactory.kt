/*
 * Returns a new LogEventMapper on each invoke; LoggerComponent keeps one inside a lazy.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.di

import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.LogEventMapper

internal object EventMapperFactory : () -> LogEventMapper {

    override fun invoke(): LogEventMapper = LogEventMapper()
}
