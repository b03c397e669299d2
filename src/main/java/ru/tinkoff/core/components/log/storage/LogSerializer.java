package ru.tinkoff.core.components.log.storage;

import java.io.IOException;
import java.util.List;

import ru.tinkoff.core.components.log.LogEntry;

/**
 * A serializer for writing a log to storage.
 */
public interface LogSerializer {

    /**
     * Serialize a log entry
     */
    byte[] serialize(LogEntry msg) throws IOException;

    /**
     * Deserialize stored logs into list of log entries
     */
    List<LogEntry> deserialize(byte[] msg) throws IOException;
}
