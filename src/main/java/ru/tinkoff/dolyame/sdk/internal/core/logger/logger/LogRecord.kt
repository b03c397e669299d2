/*
 * Holds a message, a method name and a throwable as a LogError, and prints them under a TCB label.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.logger

internal data class LogRecord(
    val message: String,
    val method: String,
    val throwable: Throwable,
) : LogError() {
    override fun toString(): String = "TCB(message=$message, method=$method, throwable=$throwable)"
}
