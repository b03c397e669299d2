package ru.tinkoff.core.components.log.storage;

/**
 * Adds only a byte count; all storage operations come from LogStorage.
 */
public interface MeasurableLogStorage extends LogStorage {

    /**
     * @return used space in bytes
     */
    long usedSpaceBytes();
}
