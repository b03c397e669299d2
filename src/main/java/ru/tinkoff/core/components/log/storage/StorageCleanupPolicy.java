package ru.tinkoff.core.components.log.storage;

/**
 * Determines how storage may be cleared
 */
public interface StorageCleanupPolicy<T extends LogStorage> {

    /**
     * @return is cleanup needed
     */
    boolean isCleanupNeeded(T storage, int batchStorageLimit);
}
