/*
 * Asks for cleanup once used bytes plus the pending write would reach maxBytes.
 */
package ru.tinkoff.core.components.log.storage

class MaxSizeCleanupPolicy(private val maxBytes: Long) : StorageCleanupPolicy<MeasurableLogStorage> {
    override fun isCleanupNeeded(
        storage: MeasurableLogStorage,
        additionalBytes: Int
    ) = storage.usedSpaceBytes() + additionalBytes >= maxBytes
}
