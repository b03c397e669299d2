/*
 * Tests the logging component under Robolectric. build() configures it through LoggerBuilder with
 * an OkHttp client whose interceptor records each answered request as "code path", a server URL
 * taken from the sage.url property, and a LabeledTrigger keyed by a per-instance label. Stored
 * entries land in logsDir as gzip files named like "1-u" while unreported and "1-r" once reported.
 * Reports are requested with SyncRegistry.requestSync(label). Because writing, the time sync and
 * sending run off the test thread, every check polls with waitFor. Tests follow one order: build,
 * wait for the file, awaitStarted, then request the sync. The JSON entries the server took are
 * read from Sage.received.
 */
package ru.tinkoff.core.components.log

import android.content.Context
import backend.Backend
import backend.Sage
import com.google.gson.Gson
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPInputStream
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.tinkoff.core.components.log.filter.FilterList
import ru.tinkoff.core.components.log.filter.FilteringLogger
import ru.tinkoff.core.components.log.filter.LogFilter
import ru.tinkoff.core.components.log.reporter.sage.SageAdditionalParams
import ru.tinkoff.core.components.log.storage.BinaryEntryAdapter
import ru.tinkoff.core.components.log.storage.GzipEntryAdapter
import ru.tinkoff.core.components.log.storage.MaxSizeCleanupPolicy
import ru.tinkoff.core.components.log.storage.RotatingFileStorage
import ru.tinkoff.core.components.log.trigger.LabeledTrigger

/** The logging component as the installment SDK drives it: built by LoggerBuilder, synced by label. */
@RunWith(RobolectricTestRunner::class)
class LoggerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Points at the directory the tests expect the batch files in: the working dir given to the
     * builder plus a subdirectory named after the package.
     */
    private val logsDir = File(context.filesDir, "bnpl_sage_logs/ru.tinkoff.core.components.logging")
    /**
     * Uses a CopyOnWriteArrayList because the interceptor appends from OkHttp threads while the
     * test thread reads.
     */
    private val paths = CopyOnWriteArrayList<String>()
    private val client = OkHttpClient.Builder()
        .addInterceptor { chain -> chain.proceed(chain.request()).also { paths += "${it.code} ${chain.request().url.encodedPath}" } }
        .build()
    /**
     * Makes the label differ per test instance. Syncs are requested by this label, and one test
     * checks that another label sends nothing.
     */
    private val label = "REGULAR-" + System.nanoTime()
    private val errors = CopyOnWriteArrayList<Throwable>()
    private lateinit var logger: TinkoffLoggingDelegate

    /**
     * JUnit creates a new instance per test, so this clear makes the single() calls on
     * Sage.received see only this test's entries.
     */
    init {
        Backend.start()
        Sage.received.clear()
    }

    /** Builds and starts the logger the way the SDK does, and waits for its storage to be set up. */
    private fun build(url: String = System.getProperty("sage.url")!!): TinkoffLoggingDelegate {
        logger = LoggerBuilder()
            .okHttpClient(client)
            .sageParamsProvider { SageAdditionalParams("device-1", "1.0", "bnpl", "14", "Pixel", "bnpl_sdk_android") }
            .useBaseUrl(url)
            .workingDir(File(context.filesDir, "bnpl_sage_logs"))
            .checkingInterval(10000L)
            .silenceInterval(10000L)
            .exceptionHandler { errors += it }
            .customTrigger(LabeledTrigger.newInstance(context, label))
            .build(context) as TinkoffLoggingDelegate
        val prefs = context.getSharedPreferences("TinkoffLoggerSharedPrefsSettings", Context.MODE_PRIVATE)
        // Polls the logger's own preferences file for this key, so no entry is logged before setup
        // is done.
        waitFor { prefs.contains("SETTINGS_KEY_LOG_VERSION") }
        return logger
    }

    /** The time sync is the start's last step (3 s in): from then on only the trigger schedules reports. */
    private fun awaitStarted() = waitFor { "200 /time/time" in paths }

    /**
     * Skips the ".lock" file and sorts the names so the directory compares as a list such as
     * ["1-r", "2-u"]. The sort is by text, which is enough for the few files here.
     */
    private fun files() = logsDir.list()!!.filter { it != ".lock" }.sorted()

    /** The text of a stored file, or "" while it is missing or half written. */
    private fun stored(name: String) =
        runCatching { GZIPInputStream(File(logsDir, name).inputStream()).readBytes().toString(Charsets.UTF_8) }.getOrDefault("")

    /**
     * Reads the "message" field of each JSON entry the server received.
     */
    private fun received() = Sage.received.map { it.get("message").asString }

    /**
     * Checks every 20 ms for up to 10 s. On timeout, check throws IllegalStateException with the
     * files, received messages and request paths, to show where it stopped.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out: ${files()} ${received()} $paths" }
            Thread.sleep(20)
        }
    }

    @After
    fun stop() {
        // The cleanup-policy test never calls build, so logger may be uninitialized.
        if (this::logger.isInitialized) logger.stop()
    }

    @Test
    fun `logged entries are stored gzip-compressed in one batch file until a sync`() {
        // Logs one entry at level 3 with a params map and one at level 5 with a throwable, under
        // different tags.
        build().log(3, null, "info", "SDK opened", mapOf("screen" to "main"))
        logger.log(5, IllegalStateException("boom"), "eacq", "payment failed", null)
        // Waits until both entries are in the same file, so one batch holds them.
        waitFor { files() == listOf("1-u") && listOf("SDK opened", "payment failed").all { it in stored("1-u") } }
        // Checks for the two gzip magic bytes. The bytes are masked with 0xff because Kotlin's
        // Byte is signed.
        assertEquals(listOf(0x1f, 0x8b), File(logsDir, "1-u").readBytes().take(2).map { it.toInt() and 0xff })
        val text = stored("1-u")
        assertTrue(text.contains("SDK opened") && text.contains("screen") && text.contains("payment failed"))
        assertTrue(text.contains("IllegalStateException: boom"))
        // No sync was requested, so the server must have nothing yet.
        assertEquals(emptyList<String>(), received())
    }

    @Test
    fun `a sync request by label sends the stored batch and marks it reported`() {
        build().log(3, null, "info", "SDK opened", mapOf("screen" to "main"))
        waitFor { files() == listOf("1-u") }
        awaitStarted()
        // Requests a sync for an unknown label first. The final paths check shows it caused no
        // request; only the real label's single request appears.
        SyncRegistry.requestSync("unknown label")
        SyncRegistry.requestSync(label)
        waitFor { files() == listOf("1-r") }
        val entry = Sage.received.single()
        // Level 3 is sent as "INFO".
        assertEquals("INFO", entry.get("level").asString)
        assertEquals("info", entry.get("tag").asString)
        assertEquals("device-1", entry.get("deviceId").asString)
        assertEquals("main", entry.getAsJsonObject("params").get("screen").asString)
        assertEquals(listOf("200 /sage/front-logs/v2/logs"), paths.filter { "logs" in it })
    }

    @Test
    fun `a partly accepted batch is reported and the entries the server named are stored again`() {
        build().log(3, null, "info", "first", null)
        // Logs an entry with an empty tag. The server answers this batch with 207 and names that
        // entry.
        logger.log(3, null, "", "no tag", null)
        logger.log(3, null, "info", "third", null)
        waitFor { files() == listOf("1-u") && listOf("first", "no tag", "third").all { it in stored("1-u") } }
        awaitStarted()
        SyncRegistry.requestSync(label)
        // The accepted part leaves the batch marked reported as 1-r, while the named entry is
        // written to a new unreported file, 2-u.
        waitFor { files() == listOf("1-r", "2-u") }
        assertEquals(setOf("first", "third"), received().toSet())
        assertTrue("no tag" in stored("2-u"))
        assertEquals(listOf("207 /sage/front-logs/v2/logs"), paths.filter { "logs" in it })
    }

    @Test
    fun `a batch the server fails to take stays stored unreported`() {
        // Swapping "/sage/" for "/down/" in the URL makes the log request get 404, as asserted
        // below.
        build(System.getProperty("sage.url")!!.replace("/sage/", "/down/")).log(5, null, "eacq", "kept", null)
        waitFor { files() == listOf("1-u") }
        awaitStarted()
        SyncRegistry.requestSync(label)
        // Waits for both the answered request and the unreported file, since the file name alone
        // is already 1-u before any send.
        waitFor { paths.any { "logs" in it } && files() == listOf("1-u") }
        assertEquals(listOf("404 /down/front-logs/v2/logs"), paths.filter { "logs" in it })
        assertTrue("kept" in stored("1-u"))
    }

    @Test
    fun `entries are stamped with the server time once the time service has answered`() {
        build().log(3, null, "info", "before sync", null)
        awaitStarted()
        // Gives the logger time after the time response before the second entry is logged.
        Thread.sleep(200)
        logger.log(3, null, "info", "after sync", null)
        waitFor { "after sync" in stored("1-u") }
        SyncRegistry.requestSync(label)
        waitFor { received().size == 2 }
        val (before, after) = listOf("before sync", "after sync").map { m -> Sage.received.single { it.get("message").asString == m } }
        // The first entry was made before the time sync: it has isTimeSynced false and keeps a
        // clientTimestamp. The entry made after the sync has neither.
        assertFalse(before.getAsJsonObject("params").get("isTimeSynced").asBoolean)
        assertTrue(before.has("clientTimestamp"))
        assertTrue(after.getAsJsonObject("params").get("isTimeSynced").asBoolean)
        assertFalse(after.has("clientTimestamp"))
    }

    @Test
    fun `a failed time sync goes to the error handler and is reported to the log server as an SDK error`() {
        val timeUrl = System.getProperty("time.url")
        // Changes the property only around build(), and restores it in finally even if build
        // throws, so other tests keep the working URL.
        System.setProperty("time.url", timeUrl.replace("/time/", "/down/"))
        try {
            build()
        } finally {
            System.setProperty("time.url", timeUrl)
        }
        // Waits for two answered requests: the failed time request and the report of the error.
        waitFor { paths.size == 2 }
        assertEquals("Failed to execute time request", errors.single().message)
        val entry = Sage.received.single()
        assertEquals(listOf("reliabilityKit", "critical SDK error", "mobile_core"), listOf("tag", "message", "system").map { entry.get(it).asString })
        assertTrue(entry.getAsJsonObject("params").get("error").asString.startsWith("Failed to init synced time provider"))
        // The order is fixed: the time request fails first, then the error entry is sent to the
        // logs path.
        assertEquals(listOf("404 /down/time", "200 /sage/front-logs/v2/logs"), paths)
    }

    @Test
    fun `filters in a list let through only the entries that every filter accepts`() {
        val allowedTag = LogFilter { _, _, tag, _, _ -> tag == "eacq" }
        val errorsOnly = LogFilter { level, _, _, _, _ -> level >= 5 }
        // Every filter must accept an entry: level 5 "eacq" and level 6 "eacq" pass, level 3
        // "eacq" fails the level check, and level 5 "other" fails the tag check.
        val filtered = FilteringLogger(build(), FilterList(mutableListOf(allowedTag, errorsOnly)))
        filtered.log(5, null, "eacq", "kept", null)
        filtered.log(3, null, "eacq", "too low", null)
        filtered.log(5, null, "other", "other tag", null)
        filtered.log(6, null, "eacq", "kept too", null)
        waitFor { files() == listOf("1-u") && listOf("kept", "kept too").all { it in stored("1-u") } }
        awaitStarted()
        SyncRegistry.requestSync(label)
        waitFor { files() == listOf("1-r") }
        assertEquals(setOf("kept", "kept too"), received().toSet())
    }

    @Test
    fun `the size limit drops reported files first, then the oldest unread ones`() {
        // Uses a directory apart from the logger's, so only this storage's files are counted.
        val dir = File(context.filesDir, "cleanup").apply { mkdirs() }
        val adapter = GzipEntryAdapter(BinaryEntryAdapter(Gson()))
        val entry = LogEntry(3, "2026-01-01T10:00:00+03:00", "info", "event", null, "1.0", null, null)
        // Measures the size of one serialized entry, so the limit below can be set in whole files.
        val size = adapter.serialize(entry).size
        // one entry a file; room for two files
        val storage = RotatingFileStorage(MaxSizeCleanupPolicy(3L * size), dir, 1, adapter)
        repeat(2) { storage.add(entry) }
        // Acquires both unread files and marks them reported, turning 1-u and 2-u into 1-r and
        // 2-r.
        storage.markReported(storage.acquireUnreadForReporting())
        storage.add(entry)
        // The third add goes over the limit, and the oldest reported file, 1-r, is dropped.
        assertEquals(listOf("2-r", "3-u"), dir.list()!!.sorted())
        storage.add(entry)
        // The next add drops 2-r, the last reported file.
        assertEquals(listOf("3-u", "4-u"), dir.list()!!.sorted())
        storage.add(entry)
        // With no reported file left, the oldest unread file, 3-u, is dropped.
        assertEquals(listOf("4-u", "5-u"), dir.list()!!.sorted())
    }
}
