/*
 * Tests the tracker plugin over a Flutter pigeon channel. The tracker lives once per process, so
 * each test activates with its own project id. State the tracker persisted is read through
 * SettingsModule and StorageModule, and events it sent are read from TrackerBackend filtered by
 * project_id and event_name. Because the tracker saves on its own thread, eventually polls a
 * suspend read until its check holds.
 */
package ru.welsarel.sber_ads

import android.content.Context
import backend.TrackerBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.galsavia.start.Host
import ru.galsavia.start.Tagged
import ru.talnozo.tracker.kraken.data.model.KrakenSettings
import ru.talnozo.tracker.kraken.di.LibraryModule
import ru.talnozo.tracker.kraken.di.SettingsModule
import ru.talnozo.tracker.kraken.di.StorageModule

/**
 * The tracker is one per process and every test here shares it, so each test uses a project of its own and reads
 * only that project's events from the tracker's server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SberAdsTest {
    private val host = Host(System.out)
    /**
     * The pigeon channel prefix shared by every call below.
     */
    private val api = "dev.flutter.pigeon.sber_ads_sdk.HApi"

    /** Activates for `project` and waits until the tracker has saved its settings (it does so on its own thread). */
    private fun activate(project: String): Any? {
        host.start()
        val reply = host.send("$api.activate",
            listOf(Tagged(132, listOf(project, "user-7", "pub-3", "scope-x", "+79990001122", "ann@example.ru", false))))
        eventually({ SettingsModule.settingsInteractor.loadSettings(project) }) { it != null }
        return reply
    }

    /** What `read` gives once `ok` holds for it (or after 2 s); the tracker saves on its own thread. */
    private fun <T> eventually(read: suspend () -> T, ok: (T) -> Boolean): T = runBlocking {
        var value = read()
        // Polls up to 100 times, 20 ms apart. return@runBlocking leaves as soon as the check
        // holds; otherwise the last read is returned and the caller's assertion reports the
        // failure.
        repeat(100) { if (ok(value)) return@runBlocking value; Thread.sleep(20); value = read() }
        value
    }

    private fun sent(project: String, name: String): Map<String, String> =
        TrackerBackend.await { it.fields["project_id"] == project && it.fields["event_name"] == name }.first().fields

    @Test
    fun `activate saves the settings with email and phone hashed, starts a session and answers`() {
        assertEquals(listOf(true), activate("p-activate"))
        val stored = runBlocking { SettingsModule.settingsInteractor.loadSettings("p-activate") }
        // The two hex strings are the stored SHA-256 hashes of the email and phone given in
        // activate.
        assertEquals(KrakenSettings("p-activate", "user-7", "pub-3", "scope-x",
            "7c2a04f61b0f18ff036ffe9278f2ec894a644e930412119ae7d00aa18301a0f4",
            "63432b98ad72756ead088afb0481f2bf3019cd1ef091d739d36c448a9ba021b4"), stored)
        // stored as "id.time.sessionCounter.eventCounter."
        val session = eventually({ StorageModule.storageInteractor.getStorageSessionValueByKey("p-activate") }) {
            // Waits until the session counter, the third field, reads "1". The event counter, the
            // fourth field, must then still be "0".
            it?.split(".")?.getOrNull(2) == "1"
        }
        assertEquals(listOf("1", "0"), session?.split(".")?.subList(2, 4))
    }

    @Test
    fun `trackPageView sends a page view with the screen, its path and its title`() {
        activate("p-page")
        assertEquals(listOf(null), host.send("$api.trackPageView", listOf("CatalogScreen", "Catalog", "/catalog/shoes")))
        val event = sent("p-page", "page_view")
        // The path becomes the url field, the title goes into meta, and auth_uid is the user id
        // given in activate.
        assertEquals(listOf("CatalogScreen", "/catalog/shoes", "user-7"), listOf(event["screen_name"], event["url"], event["auth_uid"]))
        assertTrue(event["meta"]!!.contains("\"title\":\"Catalog\""))
    }

    @Test
    fun `trackEvent sends a custom event with its parameters`() {
        activate("p-event")
        assertEquals(listOf(null), host.send("$api.trackEvent", listOf("purchase", mapOf("sum" to "100"))))
        val event = sent("p-event", "purchase")
        // A custom event gets the type "cv", and its parameter map is sent as JSON in meta.
        assertEquals(listOf("cv", "{\"sum\":\"100\"}"), listOf(event["event_type"], event["meta"]))
    }

    @Test
    fun `trackDeeplink sends the link`() {
        activate("p-link")
        assertEquals(listOf(null), host.send("$api.trackDeeplink", listOf("galsavia://promo/42")))
        assertEquals("{\"deeplink\":\"galsavia://promo/42\"}", sent("p-link", "deeplink")["meta"])
    }

    @Test
    fun `trackEComm sends the order, its products and promotions with numbers parsed`() {
        activate("p-ecom")
        // Numbers arrive as strings and are parsed to doubles in the JSON: "1500.5" becomes
        // revenue 1500.5 and "2" becomes step 2.0; likewise the product's "1", "1200.5" and "3"
        // become position, price and quantity. Null fields are left out.
        val action = listOf("order-9", null, "1500.5", null, null, null, null, "2", null)
        val product = Tagged(128, listOf("sku-1", "Boots", null, null, null, null, "1", "1200.5", "3", null))
        val promo = Tagged(131, listOf("promo-1", "Winter sale", "banner", "top"))
        assertEquals(listOf(null), host.send("$api.trackEComm",
            listOf("checkout", Tagged(130, listOf("RUB", action, listOf(product), null, listOf(promo))))))
        val event = sent("p-ecom", "checkout")
        assertEquals("ec", event["event_type"])
        // The stored session keeps its visit number and takes the event's number: "id.time.sessionCounter.eventCounter."
        val session = runBlocking { StorageModule.storageInteractor.getStorageSessionValueByKey("p-ecom") }
        // The session number and event number sent with the event must match the third and fourth
        // fields of the stored session.
        assertEquals(listOf(event["session_number"], event["session_event_number"]), session?.split(".")?.subList(2, 4))
        assertEquals("{\"currencyCode\":\"RUB\",\"products\":[{\"id\":\"sku-1\",\"name\":\"Boots\",\"position\":1.0," +
            "\"price\":1200.5,\"quantity\":3.0}],\"actionField\":{\"id\":\"order-9\",\"revenue\":1500.5,\"step\":2.0}," +
            "\"promotions\":[{\"id\":\"promo-1\",\"name\":\"Winter sale\",\"creative\":\"banner\",\"position\":\"top\"}]}",
            event["ecommerce"])
    }

    @Test
    fun `trackEComm with a number field that does not parse answers with the error list`() {
        activate("p-ecom-bad")
        // "many" does not parse as a number, so the reply is the error list, headed by the
        // exception name.
        val action = listOf("order-10", null, "many", null, null, null, null, null, null)
        val reply = host.send("$api.trackEComm", listOf("checkout", Tagged(130, listOf("RUB", action, null, null, null)))) as List<*>
        assertEquals("NumberFormatException", reply[0])
    }

    @Test
    fun `before activate every track call answers with the error list`() {
        // Clears the process-wide flag, since an earlier test may already have activated the
        // tracker.
        LibraryModule.libraryIsActivated = false // as in a process where activate has not run yet
        host.start()
        val calls = mapOf("trackPageView" to listOf("Screen", null, null), "trackEvent" to listOf("e", null),
            "trackDeeplink" to listOf("galsavia://x"), "trackEComm" to listOf("e", Tagged(130, listOf("RUB", null, null, null, null))))
        calls.forEach { (method, args) ->
            val reply = host.send("$api.$method", args) as List<*>
            // Names the method in the assertion message. Each reply must be a three-item error
            // list headed by IllegalStateException.
            assertEquals(method, listOf("IllegalStateException", 3), listOf(reply[0], reply.size))
        }
    }

    @Test
    fun `the cookie the server sets is sent with the next events`() {
        activate("p-cookie")
        host.send("$api.trackEvent", listOf("first", null))
        sent("p-cookie", "first")
        val cookies = host.application.getSharedPreferences("cookie_pref", Context.MODE_PRIVATE)
        // Waits up to about 2 s for the stored cookie set. If it never appears, the assertion
        // below fails instead.
        repeat(100) { if (cookies.getStringSet("cookies", null) == null) Thread.sleep(20) }
        host.send("$api.trackEvent", listOf("second", null))
        val second = TrackerBackend.await { it.fields["project_id"] == "p-cookie" && it.fields["event_name"] == "second" }
        // The second request must carry the cookie the server set after the first event.
        assertTrue(second.single().cookie!!.startsWith("visitor=v"))
    }

    @Test
    fun `a blank email or phone is kept as an empty hash`() {
        // Builds the settings directly, without the channel. Both " " and "" give an empty hash.
        val settings = KrakenSettings.Builder("p").email(" ").phone("").build()
        assertEquals(listOf("", ""), listOf(settings.emailSha256Hash, settings.phoneSha256Hash))
    }
}
