/*
 * A LogError that holds a throwable.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.logger

data class LocalConfig (val throwable: Throwable) : LogError()
