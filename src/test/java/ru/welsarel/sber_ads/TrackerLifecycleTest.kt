package ru.welsarel.sber_ads

import backend.TrackerBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galsavia.start.Host
import ru.galsavia.start.Tagged

/**
 * The tracker keeps the Application it is first activated with and watches that one's activities, once per
 * process; this test gets a sandbox (a process) of its own through a config of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.talnozo.tracker.kraken.log"])
class TrackerLifecycleTest {
    @Test
    fun `an activity created after activate brings the first launch and, with auto-tracking on, its page view`() {
        val host = Host(System.out)
        host.start()
        host.send("dev.flutter.pigeon.sber_ads_sdk.HApi.activate",
            listOf(Tagged(132, listOf("p-life", null, null, null, null, null, true))))
        fun sent(name: String) = TrackerBackend.await { it.fields["project_id"] == "p-life" && it.fields["event_name"] == name }
        // An event before the launch, so the event counter is past the visit number.
        host.send("dev.flutter.pigeon.sber_ads_sdk.HApi.trackEvent", listOf("opened", null))
        sent("opened")
        host.start()
        val first = sent("first_open").single().fields
        val page = sent("page_view").single().fields
        assertEquals(listOf("MainActivity", "app://ru.galsavia.MyApp/MainActivity"), listOf(page["screen_name"], page["url"]))
        // The launch counts as an event of the same visit.
        assertEquals(first["session_number"], page["session_number"])
    }
}
