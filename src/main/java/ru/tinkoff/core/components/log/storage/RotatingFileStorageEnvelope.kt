/*
 * Batch of entries read together with the files they came from.
 */
package ru.tinkoff.core.components.log.storage

import java.io.File
import ru.tinkoff.core.components.log.LogEntry

data class RotatingFileStorageEnvelope(
    override val entries: List<LogEntry>,
    val sourceFiles: Collection<File>
) : LogEntryBatch
