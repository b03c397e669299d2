package ru.tinkoff.core.components.log

/**
 * Receives the logger's own failures (storage, reporting, time sync).
 */
typealias ErrorHandler = (Throwable) -> Unit
