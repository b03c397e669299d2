package ru.tinkoff.core.components.log

import java.util.concurrent.Executors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import ru.tinkoff.core.components.log.reporter.LogReporter
import ru.tinkoff.core.components.log.reporter.ReportResult
import ru.tinkoff.core.components.log.settings.LogSettings
import ru.tinkoff.core.components.log.trigger.LogTrigger

/**
 * Logger that, once started, reports a single "sampled out" entry per session
 *
 * @param reporterProvider to provide access to the [LogReporter],
 *     which is used on [reportDispatcher],
 * @param logEntryFactory to create entities from message params
 * @param settings to store logger counters and metadata,
 * @param trigger to subscribe on.
 */
internal class ReportingLogger(
    reporterProvider: () -> LogReporter,
    private val logEntryFactory: LogEntryFactory,
    private val settings: LogSettings,
    private val trigger: LogTrigger,
    private val exceptionHandler: ((Throwable) -> Unit)?,
    private val reportDispatcher: CoroutineDispatcher =
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
) : NoOpLogger() {

    /**
     * Created on first use, which happens on reportDispatcher.
     */
    private val reporter by lazy(reporterProvider)

    private val errorHandler = CoroutineErrorHandler()
    /**
     * SupervisorJob keeps one failed check from cancelling later launches; uncaught errors go to
     * exceptionHandler.
     */
    private val scope = CoroutineScope(SupervisorJob() + errorHandler)

    /**
     * Reports that the session is sampled out unless already done for the current session,
     * then stops the trigger.
     */
    private fun checkSampling() {
        // Sends a single INFO (level 3) entry with no throwable or params.
        fun skip() {
            val logEntry =
                logEntryFactory.create(
                    3,
                    null,
                    "reliabilityKit",
                    "This logger session is sampled out",
                    null
                )

            val reportResult = reporter.report(listOf(logEntry))

            // An empty result counts as a failure: the session id is not stored, so the next check
            // sends again.
            if (reportResult == ReportResult.Empty) {
                trigger.onError()
            } else {
                // Storing the session id only after a report went out means one report per
                // process.
                settings.putString("SETTINGS_KEY_SAMPLING_SESSION", SyncRegistry.sessionId)
                trigger.stop()
            }
        }

        // The default single-thread dispatcher runs checks one at a time, so the
        // read-compare-write of the session id doesn't interleave.
        scope.launch(reportDispatcher) {
            try {
                val lastSessionId = settings.getString("SETTINGS_KEY_SAMPLING_SESSION")

                // Already reported in this process, so only stop.
                if (lastSessionId == SyncRegistry.sessionId) {
                    trigger.stop()
                } else {
                    skip()
                }
            } catch (e: Exception) {
                // Only Exceptions land here; other throwables reach the scope's error handler.
                trigger.onError()
            }
        }
    }

    fun start() {
        // checkSampling runs each time the trigger fires.
        trigger.start { checkSampling() }
    }

    private inner class CoroutineErrorHandler :
            AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // With no exceptionHandler the failure is dropped.
            exceptionHandler?.invoke(exception)
        }
    }
}
