package ru.tinkoff.core.components.log.storage;

import ru.tinkoff.core.components.log.LogEntry;

/**
 * Storage interface to save events before sending.
 */
public interface LogStorage {

    /**
     * Save a message in storage
     */
    void add(LogEntry msg);

    /**
     * Get unread batch of messages to send to server
     */
    LogEntryBatch acquireUnreadForReporting();

    /**
     * Mark a batch as already read on successful sending
     */
    void markReported(LogEntryBatch unreadBatch);

    /**
     * Save a batch when the server sending fails
     */
    void markUnreported(LogEntryBatch unreadBatch);

    /**
     * Consistency check
     */
    void checkState();

    /**
     * Remove all records from storage
     */
    void clearAll() throws StorageException;

    /**
     * Initialization stage if needed
     */
    void init();
}
