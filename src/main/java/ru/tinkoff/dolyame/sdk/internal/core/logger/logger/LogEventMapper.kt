/*
 * Turns each LogError subtype into its ErrorEvent. The when has no else branch, so the compiler
 * requires its cases to cover every LogError subtype.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.logger

import ru.tinkoff.dolyame.sdk.internal.core.logger.events.ConfigLoadErrorEvent
import ru.tinkoff.dolyame.sdk.internal.core.logger.events.ErrorEvent
import ru.tinkoff.dolyame.sdk.internal.core.logger.events.LocalConfigErrorEvent
import ru.tinkoff.dolyame.sdk.internal.core.logger.events.NetworkErrorEvent
import ru.tinkoff.dolyame.sdk.internal.core.logger.events.OtherErrorEvent
import ru.tinkoff.dolyame.sdk.internal.core.logger.events.ParsingErrorEvent

internal class LogEventMapper() {

    fun toLogEvent(type: LogError): ErrorEvent {
        return when (type) {
            is LogRecord -> ParsingErrorEvent(type.message, type.method, type.throwable)
            is OtherNetwork -> {
                // The Int code is turned into text here, so 404 becomes "404", and on this path
                // NetworkErrorEvent's errorCode is never null.
                NetworkErrorEvent(
                    url = type.url,
                    body = type.body,
                    errorCode = type.errorCode.toString(),
                    correlationId = type.correlationId
                )
            }

            is LocalConfig -> LocalConfigErrorEvent()
            is RemoteConfig -> ConfigLoadErrorEvent(type.throwable)
            is OtherException -> OtherErrorEvent(type.message, type.throwable)
        }
    }

}
