/*
 * Base unchecked exception for logging errors that carries only a message.
 */
package ru.tinkoff.core.components.log

internal abstract class LoggingException(message: String) : RuntimeException(message)
