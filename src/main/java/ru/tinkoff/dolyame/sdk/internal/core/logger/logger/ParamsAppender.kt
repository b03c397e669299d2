package ru.tinkoff.dolyame.sdk.internal.core.logger.logger

/** The log-params appenders the logger graph builds (SensitiveParamsAppender). */
internal interface ParamsAppender
