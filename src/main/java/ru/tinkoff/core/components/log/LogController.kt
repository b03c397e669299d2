/*
 * Buffers log entries in storage and uploads them in batches whenever the trigger asks for a
 * report. log() stores each entry on the log dispatcher. scheduleReport() runs reportPending() on
 * the report dispatcher, which drains storage batch by batch through reportBatch() and then tells
 * the trigger whether the round succeeded. start() prepares storage and registers the trigger
 * callback, and stop() cancels the shared scope. Internal failures go to the optional errorHandler
 * and also to an hourly-throttled SDK error report.
 */
package ru.tinkoff.core.components.log

import android.util.Log
import java.util.concurrent.Executors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.tinkoff.core.components.log.metrics.LogMetrics
import ru.tinkoff.core.components.log.reporter.LogReporter
import ru.tinkoff.core.components.log.reporter.ReportResult
import ru.tinkoff.core.components.log.settings.LogSettings
import ru.tinkoff.core.components.log.storage.LogEntryBatch
import ru.tinkoff.core.components.log.storage.LogStorage
import ru.tinkoff.core.components.log.storage.StorageException
import ru.tinkoff.core.components.log.time.TimestampProvider
import ru.tinkoff.core.components.log.trigger.LogTrigger

@Suppress("TooManyFunctions", "LongParameterList")
internal class LogController(
    private val storage: LogStorage,
    private val reporter: LogReporter,
    private val trigger: LogTrigger,
    private val settings: LogSettings,
    private val logEntryFactory: LogEntryFactory,
    private val eventReporter: LogMetrics,
    private val logDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val reportDispatcher: CoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
    internal val errorHandler: ErrorHandler? = null,
    private val timeProvider: TimestampProvider
) : TinkoffLoggingDelegate {

    private val exceptionHandler = LogExceptionHandler(errorHandler)
    /**
     * The SupervisorJob keeps one failed launch, such as a rethrown report exception, from
     * cancelling later log and report launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + exceptionHandler)

    // Clears stored logs when the stored log format version differs from the current one.
    private fun migrateStorage() {
        try {
            val version = settings.getLong(SETTINGS_KEY_LOG_VERSION)
            // A missing stored version also compares unequal, so a fresh install clears storage
            // once and then records LOG_VERSION.
            if (version != LOG_VERSION) {
                storage.clearAll()
                settings.putLong(SETTINGS_KEY_LOG_VERSION, LOG_VERSION)
            }
        } catch (exception: StorageException) {
            errorHandler?.invoke(exception)
            reportSdkError(exception, LogMessageBuilder.create(exception, "Error while deleting all logs"))
        }
    }

    /**
     * This is true only in a ReportSession whose last batch entry was created before startTime.
     * For example, with startTime 5000 and an entry at 4200, another batch is fetched; a missing
     * date or a date of 5000 gives false.
     */
    private fun hasStaleEntries(reportState: ReportState, batch: LogEntryBatch): Boolean {
        return if (reportState is ReportState.ReportSession) {
            val logTime = logEntryFactory.getCreateDate(batch.entries.last())?.time
            logTime != null && logTime < reportState.startTime
        } else {
            false
        }
    }

    private fun hasPendingLogs(trigger: LogTrigger): Boolean =
        (trigger.mode as? ReportState.ReportSession)?.hasPendingLogs() == true

    // Returns true when reporting should stop after this batch.
    private fun reportBatch(batch: LogEntryBatch): Boolean {
        val result = reporter.report(batch.entries)
        when (result) {
            ReportResult.Full -> {
                storage.markReported(batch)
                return false
            }
            is ReportResult.Partly -> {
                storage.markReported(batch)
                result.indices.forEach { index ->
                    if (index < batch.entries.size) {
                        storage.add(batch.entries[index.toInt()])
                    }
                }
            }
            ReportResult.Empty -> storage.markUnreported(batch)
        }
        trigger.onError()
        return true
    }

    private companion object {
        const val SETTINGS_KEY_LOG_VERSION = "SETTINGS_KEY_LOG_VERSION"
        const val SETTINGS_KEY_ERROR_REPORT_TIME = "SETTINGS_KEY_ERROR_REPORT_TIME"
        const val ONE_HOUR_IN_MILLS = 60 * 60 * 1000L
        /**
         * Changing this value makes migrateStorage() wipe all stored logs on the next start().
         */
        const val LOG_VERSION = 3L
    }

    /**
     * Calls come from the log, report and time-sync paths, so the read, check and write of the
     * last report time must not interleave.
     */
    @Synchronized
    internal fun reportSdkError(throwable: Throwable, errorMessage: String) {
        // With no stored time the first error is always sent. For example, with the last report at
        // 1_000_000 and now at 4_000_000, the gap of 3_000_000 is under one hour and the error is
        // skipped.
        val lastReportTime = settings.getLong(SETTINGS_KEY_ERROR_REPORT_TIME) ?: 0L
        if (abs(System.currentTimeMillis() - lastReportTime) >= ONE_HOUR_IN_MILLS) {
            val params = mapOf("system" to "mobile_core", "error" to errorMessage)
            val logEntry = logEntryFactory.create(
                level = Log.ERROR,
                throwable = throwable,
                tag = "reliabilityKit",
                msg = "critical SDK error",
                map = params
            )
            eventReporter.sdkErrors(throwable)
            val result = reporter.reportLoggerError(logEntry)
            // Only an accepted report updates the timestamp, so after Empty the next error may try
            // again at once.
            when (result) {
                is ReportResult.Empty -> Unit
                is ReportResult.Full -> settings.putLong(
                    SETTINGS_KEY_ERROR_REPORT_TIME,
                    System.currentTimeMillis()
                )
                is ReportResult.Partly -> settings.putLong(
                    SETTINGS_KEY_ERROR_REPORT_TIME,
                    System.currentTimeMillis()
                )
            }
        }
    }

    private fun reportPending(reportState: ReportState) {
        // It is declared outside try so the catch block can put the in-flight batch back as
        // unreported.
        var storageEntryList: LogEntryBatch? = null
        try {
            do {
                storageEntryList = storage.acquireUnreadForReporting()
                if (storageEntryList.entries.isEmpty()) {
                    storage.markUnreported(storageEntryList)
                    break
                } else {
                    val shouldStop = reportBatch(storageEntryList)
                    if (shouldStop) return
                }
            } while (hasStaleEntries(reportState, storageEntryList))
            trigger.onSuccess()
        } catch (exception: Exception) {
            reportSdkError(exception, LogMessageBuilder.create(exception, "Error while reporting"))
            // A storage failure ends the round with neither onSuccess nor onError. Other
            // exceptions are rethrown to LogExceptionHandler.
            if (exception is StorageException) {
                errorHandler?.invoke(exception)
                return
            }
            storageEntryList?.let {
                storage.markUnreported(it)
            }
            throw exception
        }
    }

    private fun scheduleReport() {
        // The default report dispatcher has one thread, and reportPending() blocks, so overlapping
        // reports run one after another.
        scope.launch(reportDispatcher) { reportPending(trigger.mode) }
    }

    override fun log(level: Int, throwable: Throwable?, tag: String, msg: String, params: Map<String, Any>?) {
        // The call returns at once. On the default Dispatchers.IO pool, concurrent calls may be
        // stored in any order.
        scope.launch(logDispatcher) {
            try {
                storage.add(logEntryFactory.create(level, throwable, tag, msg, params))
            } catch (exception: StorageException) {
                errorHandler?.invoke(exception)
                reportSdkError(exception, LogMessageBuilder.create(exception, "Error while adding log entry", tag, level))
            }
        }
    }

    fun start() {
        scope.launch(logDispatcher) {
            storage.init()
            migrateStorage()
            storage.checkState()
            if (hasPendingLogs(trigger)) scheduleReport()
            timeProvider.init(SyncTimeErrorHandler(this@LogController))
        }
        // The callback is registered immediately, without waiting for the storage setup launched
        // above.
        trigger.start(::scheduleReport)
    }

    override fun stop() {
        trigger.stop()
        // Launches made after cancelling, including those from log(), never run.
        scope.cancel()
    }

    private class LogExceptionHandler(private val delegate: ErrorHandler?) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * A LoggingException propagates out of the handler. Other failures go to the delegate, or
         * are dropped when it is null.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            when (exception) {
                is LoggingException -> throw exception
                else -> delegate?.let { it(exception) }
            }
        }
    }
}
