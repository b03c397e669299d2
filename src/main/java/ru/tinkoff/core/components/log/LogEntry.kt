/*
 * Holds one formatted log event, with stack trace text and optional parameter maps.
 */
package ru.tinkoff.core.components.log

data class LogEntry(
    val level: Int,
    val timestamp: String,
    val tag: String,
    val message: String,
    val throwableMessage: String?,
    val appVersion: String,
    val params: Map<String, Any?>?,
    val projectParams: Map<String, Any?>?,
)
