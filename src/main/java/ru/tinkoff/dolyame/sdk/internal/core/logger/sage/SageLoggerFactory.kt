/*
 * Builds a logging-library logger configured for one LogType. The LogType picks its own working
 * directory, and a shared params provider feeds both the library and the entry serializer.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.sage

import android.content.Context
import com.google.gson.GsonBuilder
import java.io.File
import okhttp3.OkHttpClient
import ru.tinkoff.core.components.log.LoggerBuilder
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.LogEntrySerializer

internal object SageLoggerFactory {
    /**
     * Each call builds a new logger with its own OkHttpClient and Gson. Two types need two calls,
     * and each writes to a separate directory.
     */
    fun createLogger(
        context: Context,
        additionalParams: AdditionalParams,
        system: SystemInfo,
        type: LogType,
        entryParamsAppenders: List<ru.tinkoff.core.components.log.reporter.gson.GsonLogAppender>,
        trigger: ru.tinkoff.core.components.log.trigger.LogTrigger? = null,
    ): ru.tinkoff.core.components.log.internal.InternalLogger {
        // The same instance goes to sageParamsProvider and to LogEntrySerializer, so both read the
        // same provider values.
        val provider = SageAdditionalParamsProvider(additionalParams, system)
        // The base URL can be overridden with the "sage.url" system property. The checking and
        // silence intervals are both set to 10000L.
        return LoggerBuilder()
            .okHttpClient(OkHttpClient.Builder().build())
            .sageParamsProvider(provider)
            .useBaseUrl(System.getProperty("sage.url", "https://api.logs.example/"))
            .workingDir(
                File(
                    context.filesDir,
                    when (type.ordinal) {
                        // Ordinal 0 uses "bnpl_sage_logs" and ordinal 1 uses
                        // "bnpl_sage_logs_on_demand"; any higher ordinal throws
                        // NoWhenBranchMatchedException while the logger is being built.
                        0 -> "bnpl_sage_logs"
                        1 -> "bnpl_sage_logs_on_demand"
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
            )
            .customGson(
                GsonBuilder()
                    .registerTypeAdapter(
                        ru.tinkoff.core.components.log.LogEntry::class.java,
                        LogEntrySerializer(provider, CompositeJsonAppender(entryParamsAppenders))
                    )
                    .create()
            )
            .checkingInterval(10000L)
            .silenceInterval(10000L)
            .exceptionHandler(LogErrorHandler)
            .apply {
                // customTrigger is called only when a trigger is passed in.
                trigger?.let {
                    customTrigger(it)
                }
            }
            .build(context)
    }
}
