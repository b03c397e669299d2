package ru.tinkoff.core.components.log.storage

import ru.tinkoff.core.components.log.LogEntry

/**
 * Wrapper for batch of log messages for sending.
 */
interface LogEntryBatch {

    /**
     * The only accessor; a batch carries nothing but its entries.
     */
    val entries: List<LogEntry>
}
