/*
 * Error raised when the server-time request fails, with an optional cause.
 */
package ru.tinkoff.core.components.log.time.api

internal class TimeRequestException(
    message: String,
    override val cause: Throwable? = null
) : Exception(message)
