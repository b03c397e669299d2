/*
 * Keeps serialized log entries in numbered files inside one working directory, each file carrying
 * a status suffix: unread, writing (handed out for reporting) or reported. add appends to the
 * newest unread file or opens a new one, after deleting files for as long as the cleanup policy
 * asks. acquireUnreadForReporting renames the oldest unread files to writing and reads them into
 * an envelope, which markReported or markUnreported later renames by file name; checkState turns
 * stray writing files back into unread. Each operation except init and usedSpaceBytes refuses to
 * run while a lock file exists, creates it, and removes it in finally.
 */
package ru.tinkoff.core.components.log.storage

import java.io.File
import java.io.IOException
import ru.tinkoff.core.components.log.LogEntry

// Log files are named "<index>-<status>", where status is one of the suffixes below.
class RotatingFileStorage(
    val cleanupPolicy: StorageCleanupPolicy<MeasurableLogStorage>,
    private val workingDirectory: File,
    private val maxFileBytes: Long,
    private val logEntryBytesAdapter: LogSerializer,
    private val maxTotalBytes: Long = DEFAULT_MAX_TOTAL_BYTES
) : MeasurableLogStorage {

    // Exists while an operation is running, to detect a working dir shared between instances.
    private val lockFile = File(workingDirectory, LOCK_NAME)

    private fun createLockFile() {
        lockFile.createNewFile()
    }

    /**
     * Takes files in order while the running total of lengths stays within maxTotalBytes and stops
     * at the first overflow; with a limit of 10 and lengths 4, 5, 3 the totals are 4, 9, 12, so
     * only the first two are kept.
     */
    private fun takeWithinLimit(list: List<File>): List<File> =
        ArrayList<File>().apply {
            var acc = 0L
            for (f in list) {
                acc += f.length()
                if (acc <= maxTotalBytes) add(f) else break
            }
        }

    /**
     * Matches the envelope's source files by name against the current listing, so files already
     * gone are skipped, and renames each one keeping its index; the cast throws ClassCastException
     * for any other batch type.
     */
    private fun setEntriesStatus(batch: LogEntryBatch, suffix: String) {
        try {
            val namesToCheck = (batch as RotatingFileStorageEnvelope).sourceFiles.map(File::getName)

            val filesToRename = listLogFiles().filter { it.name in namesToCheck }
            renameAll(filesToRename, suffix)
        } catch (e: IOException) {
            throw StorageOperationException("An exception was thrown during entries status change!", e)
        }
    }

    private fun ensureDirNotShared() {
        if (lockFile.exists()) throw StorageException("It's forbidden to share working dir between storage instances.")
    }

    @Throws(StorageOperationException::class)
    private fun deleteOldestReported() {
        // Prefers the lowest-index reported file and falls back to the lowest-index file of any
        // status, unread included; on an empty directory checkNotNull throws, which add avoids by
        // checking the listing first.
        try {
            val all = listLogFiles().toList()
            checkNotNull(
                all
                    .filter { it.name.endsWith(REPORTED_SUF) }
                    .ifEmpty { all }
                    .minByOrNull { f -> f.parseFileIndex() }
            ).delete()
        } catch (e: IOException) {
            throw StorageOperationException("An exception was thrown during cleanup!", e)
        }
    }

    private fun buildEnvelope(files: List<File>): RotatingFileStorageEnvelope {
        val entries = mutableListOf<LogEntry>()
        val readFiles = mutableSetOf<File>()

        // A file that cannot be read is deleted and left out of both entries and readFiles, so
        // later status changes never look for it.
        for (f in files) {
            try {
                val bytes = readEntries(f)
                entries += bytes
                readFiles += f
            } catch (e: IOException) {
                try {
                    f.delete()
                } catch (ignored: IOException) {
                }
            }
        }
        return RotatingFileStorageEnvelope(entries, readFiles)
    }

    /**
     * Reads the number before the first dash, e.g. 12 from "12-u"; a name without a numeric prefix
     * throws NumberFormatException.
     */
    private fun File.parseFileIndex() = name.substringBefore('-').toInt()

    /**
     * Counts files of every status so a new index never reuses one; with 3-r and 5-u present the
     * next is 6.
     */
    private fun nextFileIndex(files: List<File>) =
        if (files.isEmpty()) 1 else files.maxOf { it.parseFileIndex() } + 1

    private fun listUnreadFiles() = listLogFiles().filter { it.name.endsWith(UNREAD_SUF) }.sortedBy { it.parseFileIndex() }

    private fun listLogFiles() =
        workingDirectory.listFiles()?.toList().orEmpty().filter { it.name != lockFile.name }

    private fun File.renameWithIndex(suffix: String): File? {
        val idx = this.parseFileIndex()
        val dest = File(workingDirectory, "$idx-$suffix")
        if (!this.renameTo(dest)) return null
        return dest
    }

    private fun renameAll(files: List<File>, suffix: String): List<File> =
        buildList {
            for (f in files) {
                f.renameWithIndex(suffix)?.let(::add)
            }
        }

    private fun readEntries(file: File) =
        file.inputStream().buffered().use { logEntryBytesAdapter.deserialize(it.readBytes()) }

    private fun deleteLockFile() {
        if (lockFile.exists()) lockFile.delete()
    }

    @Synchronized
    override fun acquireUnreadForReporting(): LogEntryBatch {
        ensureDirNotShared()
        createLockFile()
        try {
            val selected = takeWithinLimit(listUnreadFiles())
            // Renaming to writing first stops add from appending to these files, and the envelope
            // records the renamed paths that setEntriesStatus later matches.
            return buildEnvelope(renameAll(selected, WRITING_SUFFIX))
        } catch (e: IOException) {
            throw StorageOperationException("An exception was thrown during entries read!", e)
        } finally {
            deleteLockFile()
        }
    }

    @Synchronized
    override fun add(entry: LogEntry) {
        ensureDirNotShared()
        createLockFile()
        try {
            val bytes = logEntryBytesAdapter.serialize(entry)
            // Deletes one file per pass until the policy is satisfied or nothing is left, passing
            // the new entry's size so room is made before writing.
            while (listLogFiles().isNotEmpty() && cleanupPolicy.isCleanupNeeded(this, bytes.size))
                deleteOldestReported()

            val all = listLogFiles()
            val currentUnread = all
                .filter { it.name.endsWith(UNREAD_SUF) }
                .sortedBy { it.parseFileIndex() }
                .lastOrNull()

            // A new file starts when no unread file exists or appending would reach maxFileBytes:
            // with a limit of 100, a 90-byte file and a 10-byte entry give 100, so a new file is
            // used.
            val target = if (currentUnread == null || currentUnread.length() + bytes.size >= maxFileBytes)
                File(workingDirectory, "${nextFileIndex(all)}-$UNREAD_SUF")
            else
                currentUnread

            target.appendBytes(bytes)
        } catch (e: IOException) {
            throw StorageOperationException("An exception was thrown during log write!", e)
        } finally {
            deleteLockFile()
        }
    }

    @Synchronized
    override fun checkState() {
        ensureDirNotShared()
        createLockFile()
        try {
            // Files still marked writing, such as ones acquired but never marked, become unread so
            // they are reported again.
            val pending = listLogFiles().filter { it.name.endsWith(WRITING_SUFFIX) }
            renameAll(pending, UNREAD_SUF)
        } catch (e: IOException) {
            throw StorageOperationException("Error during marking pending files", e)
        } finally {
            deleteLockFile()
        }
    }

    @Synchronized
    @Throws(StorageOperationException::class)
    override fun clearAll() {
        ensureDirNotShared()
        createLockFile()
        try {
            listLogFiles()
                .forEach { it.deleteRecursively() }
        } catch (e: IOException) {
            throw StorageOperationException("Exception was thrown during clearAll method call", e)
        } finally {
            deleteLockFile()
        }
    }

    @Synchronized
    override fun init() {
        try {
            // Does not check for an existing lock, so it clears one left by a run that stopped
            // before its finally block.
            deleteLockFile()
        } catch (e: IOException) {
            throw StorageOperationException("Unable to delete lock file from previous run", e)
        }
    }

    @Synchronized
    override fun markReported(envelope: LogEntryBatch) {
        ensureDirNotShared()
        createLockFile()
        try {
            setEntriesStatus(envelope, REPORTED_SUF)
        } finally {
            deleteLockFile()
        }
    }

    @Synchronized
    override fun markUnreported(envelope: LogEntryBatch) {
        ensureDirNotShared()
        createLockFile()
        try {
            setEntriesStatus(envelope, UNREAD_SUF)
        } finally {
            deleteLockFile()
        }
    }

    @Synchronized
    override fun usedSpaceBytes() = listLogFiles().sumOf { it.length() }

    internal companion object {
        const val UNREAD_SUF = "u"
        const val REPORTED_SUF = "r"
        const val WRITING_SUFFIX = "w"
        const val LOCK_NAME = ".lock"
        const val DEFAULT_MAX_TOTAL_BYTES = 10_000_000L
    }
}
