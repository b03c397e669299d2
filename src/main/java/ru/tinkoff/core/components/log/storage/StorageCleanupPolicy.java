package ru.tinkoff.core.components.log.storage;

/**
 * Determines how storage may be cleared
 */
public interface StorageCleanupPolicy {

    /**
     * @return is cleanup needed
     */
    boolean isCleanupNeeded(LogStorage storage, int batchStorageLimit);
}
