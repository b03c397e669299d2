/*
 * A LogError holding a throwable, which LogEventMapper passes to ConfigLoadErrorEvent.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.logger

data class RemoteConfig(val throwable: Throwable) : LogError()
