/*
 * Sends batches of log entries to the front-logs endpoint through SageService and maps each HTTP
 * outcome to a ReportResult. With a GzipEncoder, report serializes the batch itself and posts gzip
 * bytes; without one, Retrofit's converter serializes the list. Calls run synchronously on the
 * caller's thread, and LogMetrics records the batch size for each outcome.
 */
package ru.tinkoff.core.components.log.reporter.sage

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import java.io.IOException
import ru.tinkoff.core.components.log.LogEntry
import ru.tinkoff.core.components.log.metrics.LogMetrics
import ru.tinkoff.core.components.log.reporter.LogReporter
import ru.tinkoff.core.components.log.reporter.ReportResult

internal class SageReporter(
    private val sageService: SageService,
    private val gson: Gson,
    // если gzipEncoder = null, то логи будут отправленны в формате json
    private val gzipEncoder: GzipEncoder?,
    private val eventReporter: LogMetrics
) : LogReporter {

    override fun report(logs: List<LogEntry>): ReportResult {
        // A null encoder reaches the elvis branch, which returns the plain JSON call's result
        // straight away.
        val call = gzipEncoder?.let {
            val json = gson.toJson(logs)
            val bytes = it.gzip(json)
            sageService.frontLogs(
                bytes.toRequestBody("application/gzip".toMediaType())
            )
        } ?: return sageService.frontLogs(logs).handleResponse(logs.size)
        return call.handleResponse(logs.size)
    }

    /**
     * Always sends this single entry uncompressed, even when a GzipEncoder is set.
     */
    override fun reportLoggerError(entry: LogEntry): ReportResult {
        return sageService.frontLogs(listOf(entry))
            .handleResponse(1)
    }

    private fun Call<SageResponse>.handleResponse(logsSize: Int): ReportResult = try {
        val response = execute()

        if (response.isSuccessful) {
            // 207 means the batch was only partly accepted: the body's indices are passed on and
            // no success metric is logged. A missing body makes requireNotNull throw, and the
            // catch below does not cover that.
            if (response.code() == 207) {
                val indices = requireNotNull(response.body()).indices
                ReportResult.Partly(indices)
            } else {
                eventReporter.logsSendingSuccess(logsSize)
                ReportResult.Full
            }
        } else {
            eventReporter.logsSendingError(logsSize, response.code())
            ReportResult.Empty
        }
    } catch (e: IOException) {
        //не удалось отправить логи, такое бывает если нет доступа к сети
        eventReporter.logsSendingErrorTimeOut(logsSize)
        ReportResult.Empty
    }

    companion object
}
