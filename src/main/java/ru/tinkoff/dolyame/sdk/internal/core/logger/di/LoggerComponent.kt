/*
 * Holds a SensitiveParamsAppender, exposed as logger, and a LogEventMapper, each built on first
 * read.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.di

import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.LoggerDependencies

internal class LoggerComponent(val dependencies: LoggerDependencies) {
    val logger = lazy { LoggerFactory(this)() }
    val eventMapper = lazy { EventMapperFactory() }
}
