/*
 * Assembles an InternalLogger from optional settings, falling back to built-in defaults for every
 * piece that was not set. The chained setters only record values and build() reads them all at
 * once. build() first checks the two required values, then resolves the settings and trigger and
 * asks a sampler whether to take a reduced path. That path is a started ReportingLogger without
 * storage. Otherwise it wires storage, reporter, clock and trigger into a LogController and wraps
 * it in filters. Any Exception during assembly is reported and turned into a NoOpLogger.
 */
package ru.tinkoff.core.components.log

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.tinkoff.core.components.log.filter.FilterList
import ru.tinkoff.core.components.log.filter.FilteringLogger
import ru.tinkoff.core.components.log.filter.LogFilter
import ru.tinkoff.core.components.log.internal.InternalLogger
import ru.tinkoff.core.components.log.metrics.LogMetrics
import ru.tinkoff.core.components.log.metrics.SdkMetricsReporter
import ru.tinkoff.core.components.log.reporter.LogReporter
import ru.tinkoff.core.components.log.reporter.gson.GsonLogAppender
import ru.tinkoff.core.components.log.reporter.gson.LogEntryGsonAdapter
import ru.tinkoff.core.components.log.reporter.gson.ParamsGsonAppender
import ru.tinkoff.core.components.log.reporter.sage.GzipEncoder
import ru.tinkoff.core.components.log.reporter.sage.SageAdditionalParams
import ru.tinkoff.core.components.log.reporter.sage.SageReporter
import ru.tinkoff.core.components.log.reporter.sage.SageServiceFactory
import ru.tinkoff.core.components.log.sampling.HashSampler
import ru.tinkoff.core.components.log.sampling.LogSampler
import ru.tinkoff.core.components.log.sampling.NoSampling
import ru.tinkoff.core.components.log.settings.LogSettings
import ru.tinkoff.core.components.log.settings.SharedPrefsSettings
import ru.tinkoff.core.components.log.storage.BinaryEntryAdapter
import ru.tinkoff.core.components.log.storage.GzipEntryAdapter
import ru.tinkoff.core.components.log.storage.LogStorage
import ru.tinkoff.core.components.log.storage.MaxSizeCleanupPolicy
import ru.tinkoff.core.components.log.storage.RotatingFileStorage
import ru.tinkoff.core.components.log.time.DefaultTimeProvider
import ru.tinkoff.core.components.log.time.SyncedTimeProvider
import ru.tinkoff.core.components.log.time.TimestampProvider
import ru.tinkoff.core.components.log.time.api.TimeRequest
import ru.tinkoff.core.components.log.time.api.TimeService
import ru.tinkoff.core.components.log.trigger.BackoffTrigger
import ru.tinkoff.core.components.log.trigger.LogTrigger
import ru.tinkoff.core.components.log.trigger.Schedulable

/**
 * Every setter stores its value and returns the same instance, so calls chain. Nothing is read
 * until build(), so the order of setter calls does not matter.
 */
class LoggerBuilder {

    private var logStorage: LogStorage? = null
    private var reporter: LogReporter? = null
    private var trigger: LogTrigger? = null
    private var gson: Gson? = null
    private var okHttpClient: OkHttpClient? = null
    private var exceptionHandler: ((Throwable) -> Unit)? = null

    private var workingDir: File? = null
    private var baseUrl: String? = null
    private var settings: LogSettings? = null
    private var sageParamsProvider: (() -> SageAdditionalParams)? = null

    private var sendImmediately: Boolean = false

    private var initErrorHandler: ((Exception) -> Unit)? = null

    private val filters: MutableCollection<LogFilter> = ArrayList()

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the limit handed to MaxSizeCleanupPolicy.
     */
    private var maxFileSizeBytes: Long = 10 * 1024 * 1024L // 10 mb
    /**
     * 50 * 10,240 = 512,000 bytes, the batch size handed to RotatingFileStorage.
     */
    private var maxBatchSizeBytes: Long = 50 * 10_240L // 500 kb
    /**
     * 5 * 60 * 1000 = 300,000 ms. This and silenceIntervalMs are only used by the default
     * BackoffTrigger and are ignored when customTrigger is set.
     */
    private var checkingIntervalMs = 5L * 60L * 1000L // 5 min
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms.
     */
    private var silenceIntervalMs = 24L * 60L * 60L * 1000L // 24 h
    /**
     * Only reaches serialization through the LogEntry adapter that getGson registers, so a custom
     * Gson bypasses it.
     */
    private var entryAdapter: GsonLogAppender = ParamsGsonAppender()
    /**
     * Chooses between a GzipEncoder and a null encoder for the reporter.
     */
    private var sageEnabled = true
    private var dateFormatProvider: () -> SimpleDateFormat = DateFormatProvider
    /**
     * The default reporter discards every callback. The same instance is used for init-failure
     * counting and is passed to the reporter and the controller.
     */
    private var metrics: LogMetrics = SdkMetricsReporter { _, _ -> }

    private var networkTimeEnabled = true
    /**
     * Read once from the JVM system property "time.url" when the builder is created, and only used
     * when networkTimeEnabled is true.
     */
    private var timeApiUrl = System.getProperty("time.url", "https://api.example/")

    /**
     * -1 selects NoSampling; any other value is passed to HashSampler together with the current
     * session id.
     */
    private var samplingRate: Int = -1 // -1 - disabled

    fun useBaseUrl(url: String): LoggerBuilder {
        baseUrl = url
        return this
    }

    /**
     * Required: build() throws without it. LogEntryFactory and the default Gson adapter both use
     * it.
     */
    fun sageParamsProvider(paramsProvider: () -> SageAdditionalParams): LoggerBuilder {
        sageParamsProvider = paramsProvider
        return this
    }

    fun checkingInterval(intervalMillis: Long): LoggerBuilder {
        checkingIntervalMs = intervalMillis
        return this
    }

    fun silenceInterval(intervalMillis: Long): LoggerBuilder {
        silenceIntervalMs = intervalMillis
        return this
    }

    /**
     * Replaces the BackoffTrigger. The reduced path in build() is only possible when the trigger
     * is Schedulable.
     */
    fun customTrigger(loggingTrigger: LogTrigger): LoggerBuilder {
        trigger = loggingTrigger
        return this
    }

    /**
     * A custom Gson is used as is, so no LogEntryGsonAdapter is registered on it.
     */
    fun customGson(gson: Gson): LoggerBuilder {
        this.gson = gson
        return this
    }

    fun workingDir(dir: File): LoggerBuilder {
        workingDir = dir
        return this
    }

    /**
     * The same handler is passed to whichever logger build() creates.
     */
    @Suppress("unused")
    fun exceptionHandler(handler: (Throwable) -> Unit): LoggerBuilder {
        exceptionHandler = handler
        return this
    }

    /**
     * Without a client, each build path creates its own OkHttpClient, which createLogger shares
     * between the time service and the reporter.
     */
    fun okHttpClient(client: OkHttpClient): LoggerBuilder {
        okHttpClient = client
        return this
    }

    fun build(context: Context, startImmediately: Boolean = true): InternalLogger {
        // Both checks sit outside the try, so missing required values throw IllegalStateException
        // to the caller instead of producing a NoOpLogger.
        if (sageParamsProvider == null) throw IllegalStateException("Sage additional params must be provided!")
        if (baseUrl == null) throw IllegalStateException("Sage url must be provided!")
        try {
            // The same settings instance feeds the default trigger and the logger.
            val settings = settings ?: SharedPrefsSettings(context)
            val logTrigger = trigger ?: createTrigger(settings)
            // The sampler is consulted once per build. A sampled-out session whose trigger is not
            // Schedulable still gets the full logger.
            return if (createSampler().isSampledOut() && logTrigger is Schedulable) {
                createFallbackLogger(settings, logTrigger)
            } else {
                createLogger(settings, logTrigger, startImmediately)
            }
        } catch (e: Exception) {
            // Runs the caller's handler before counting the failure in metrics.
            initErrorHandler?.invoke(e)
            metrics.sdkErrorsInitFail()
            return NoOpLogger()
        }
    }

    /**
     * With no filters the logger is returned unwrapped. One filter wraps it directly, and two or
     * more are combined into a FilterList under a single FilteringLogger. The reduced path never
     * goes through here.
     */
    private fun applyFilters(logger: InternalLogger): InternalLogger {
        return when {
            filters.isNotEmpty() -> when (filters.size) {
                1 -> FilteringLogger(logger, filters.first())
                else -> FilteringLogger(logger, FilterList(filters))
            }
            else -> logger
        }
    }

    private fun createFallbackLogger(
        settings: LogSettings,
        logTrigger: LogTrigger
    ): InternalLogger {
        // The reporter is supplied as a lambda, so Gson, the client and the reporter are only
        // created when ReportingLogger invokes it. This path has no storage and uses the device
        // clock.
        val logger = ReportingLogger(
            {
                val client = okHttpClient ?: OkHttpClient()
                reporter ?: createSageReporter(getGson(), requireNotNull(baseUrl), client)
            },
            LogEntryFactory(dateFormatProvider, requireNotNull(sageParamsProvider), DefaultTimeProvider()),
            settings, logTrigger, exceptionHandler
        )
        // Started regardless of startImmediately.
        logger.start()
        return logger
    }

    private fun createSampler(): LogSampler {
        return when (samplingRate) {
            -1 -> NoSampling()
            else -> HashSampler(samplingRate, SessionIdProvider)
        }
    }

    private fun createLogger(
        settings: LogSettings,
        trigger: LogTrigger,
        startImmediately: Boolean
    ): InternalLogger {
        val gson = getGson()
        val client = okHttpClient ?: OkHttpClient()
        val timeProvider = createTimeProvider(gson, client)
        val factory = LogEntryFactory(dateFormatProvider, requireNotNull(sageParamsProvider), timeProvider)
        // When the trigger mode is ReportSession, it gets the same clock as the entry factory
        // before the controller is created, so trigger timing and entry timestamps agree.
        val triggerState = trigger.mode
        if (triggerState is ReportState.ReportSession) {
            triggerState.timeProvider = timeProvider
        }
        val storage = logStorage ?: createStorage(gson)
        val reporter = reporter ?: createSageReporter(gson, requireNotNull(baseUrl), client)
        val logger = LogController(
            storage, reporter, trigger, settings, factory, metrics, errorHandler = exceptionHandler, timeProvider = timeProvider
        )
        // When false, the controller is returned unstarted.
        if (startImmediately) {
            logger.start()
        }
        return applyFilters(logger)
    }

    private fun createTimeProvider(gson: Gson, client: OkHttpClient): TimestampProvider {
        return when {
            networkTimeEnabled -> {
                // Retrofit rejects a malformed base URL or one whose path lacks a trailing slash.
                // That IllegalArgumentException is caught in build() and yields a NoOpLogger.
                val retrofit = Retrofit.Builder()
                    .baseUrl(timeApiUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .build()
                val timeService = retrofit.create(TimeService::class.java)
                val request = TimeRequest(timeService)
                val timerScheduler = TimerScheduler.DefaultTimerScheduler()
                // Timestamps come from SyncedTimeProvider, driven by the time request and a
                // default timer scheduler.
                SyncedTimeProvider(request, timerScheduler)
            }
            else -> DefaultTimeProvider()
        }
    }

    private fun createSageReporter(gson: Gson, url: String, client: OkHttpClient): LogReporter {
        val sageService = SageServiceFactory.create(gson, url, client)
        val encoder = when {
            sageEnabled -> GzipEncoder()
            else -> null
        }
        return SageReporter(sageService, gson, encoder, metrics)
    }

    private fun createStorage(gson: Gson): LogStorage {
        // The storage lives in a fixed subdirectory of workingDir, or of the process's current
        // directory when workingDir is unset.
        val workingDir = workingDir.ensureDirectory("ru.tinkoff.core.components.logging")
        val cleanupPolicy = MaxSizeCleanupPolicy(maxFileSizeBytes)
        // Entries are serialized by BinaryEntryAdapter with the same Gson, then gzip-wrapped.
        val entryAdapter = GzipEntryAdapter(BinaryEntryAdapter(gson))
        return RotatingFileStorage(cleanupPolicy, workingDir, maxBatchSizeBytes, entryAdapter)
    }

    private fun createTrigger(settings: LogSettings): LogTrigger {
        return BackoffTrigger(
            checkingIntervalMs, silenceIntervalMs, settings
        )
    }

    /**
     * A null receiver yields a relative path. The directory is only created when it does not
     * already exist.
     */
    private fun File?.ensureDirectory(dirName: String): File {
        val dir = when (this) {
            null -> File(dirName)
            else -> File(this, dirName)
        }
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * Without a custom Gson, each call builds a new instance, so createLogger calls it once and
     * shares the result.
     */
    private fun getGson(): Gson {
        return gson ?: GsonBuilder()
            .registerTypeAdapter(
                LogEntry::class.java,
                LogEntryGsonAdapter(requireNotNull(sageParamsProvider), entryAdapter, dateFormatProvider)
            )
            .create()
    }

    /**
     * Returns a new SimpleDateFormat on each call, because that class is not safe to share between
     * threads.
     */
    private object DateFormatProvider : () -> SimpleDateFormat {
        override fun invoke(): SimpleDateFormat {
            return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale("RU"))
        }
    }

    private object SessionIdProvider : () -> String? {
        /**
         * Reads SyncRegistry.sessionId at call time, so sampling sees whatever session is current
         * when build() runs.
         */
        override fun invoke(): String {
            return SyncRegistry.sessionId
        }
    }

    companion object
}
