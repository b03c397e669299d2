/*
 * A LogError pairing a message with a throwable; LogEventMapper turns it into an OtherErrorEvent.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.logger

data class OtherException(
    val message: String,
    val throwable: Throwable,
) :
    LogError()
