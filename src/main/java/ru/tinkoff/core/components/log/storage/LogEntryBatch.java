package ru.tinkoff.core.components.log.storage;

import java.util.List;

import ru.tinkoff.core.components.log.LogEntry;

/**
 * Wrapper for batch of log messages for sending.
 */
public interface LogEntryBatch {

    /**
     * The only accessor; a batch carries nothing but its entries.
     */
    List<LogEntry> getEntries();
}
