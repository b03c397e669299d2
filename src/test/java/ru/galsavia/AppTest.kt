/*
 * Tests the app under Robolectric through a Host that starts the launcher activity and delivers
 * intents, push messages and new tokens. Results are read back in two ways: from the lines logged
 * under the "Mindbox" tag, and from the PUSH table of PushDatabase.db, which storedPushes queries
 * through the host.
 */
package ru.galsavia

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import ru.galsavia.db.DatabaseHelper
import ru.galsavia.start.Host
import ru.galsavia.start.PlayStore

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val host = Host(System.out)

    /**
     * Keeps only the message texts, in logging order, so tests can match whole lines with contains
     * or equality.
     */
    private fun mindboxLog() = ShadowLog.getLogsForTag("Mindbox").map { it.msg }

    /**
     * Returns columns in this order, so each row reads: key, title, message, read flag, click URL,
     * image URL, payload. A key the push lacked comes back as null.
     */
    private fun storedPushes() =
        host.query("PushDatabase.db", "SELECT UNIQUE_KEY, TITLE, MESSAGE, IS_READ, CLICK_URL, IMAGE_URL, PAYLOAD FROM PUSH")

    @Test
    fun `the application sets the MapKit key and starts the Firebase push service`() {
        // There is no host.start() here, so these checks cover only what the application's own
        // start logged.
        assertTrue(ShadowLog.getLogsForTag("MapKit").any { it.msg == "API key set" })
        assertEquals(listOf("push services: FCM"), mindboxLog())
    }

    @Test
    fun `the launcher activity reports the install referrer as a Mindbox operation`() {
        // Installs the referrer before the activity starts. The expected operation body carries
        // the whole referrer string as the sourceMobileApp field.
        PlayStore.install(host.application, "utm_source=site")
        host.start()
        assertTrue(mindboxLog().contains("operation SourceRegMobileAppAction: OperationBodyRequest(customer=" +
            "CustomerRequest(customFields=CustomFields(fields={sourceMobileApp=utm_source=site})))"))
    }

    @Test
    fun `a referrer answer other than OK reports nothing and the activity still starts`() {
        // Nothing is installed on the store in this test, so no line starting with "operation" may
        // appear.
        host.start()
        assertFalse(mindboxLog().any { it.startsWith("operation") })
        assertTrue(host.activity is MainActivity)
    }

    @Test
    fun `a new intent is handed to Mindbox`() {
        host.start()
        host.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("galsavia://promo")))
        assertTrue(mindboxLog().contains("new intent: android.intent.action.VIEW galsavia://promo"))
    }

    @Test
    fun `a Mindbox push is shown and stored unread with its optional keys`() {
        // No imageUrl or payload key is given, so the last two columns are null, and IS_READ is
        // stored as "0".
        host.push(mapOf("uniqueKey" to "k1", "title" to "Sale", "message" to "Today only", "clickUrl" to "https://shop"))
        assertEquals(listOf(listOf("k1", "Sale", "Today only", "0", "https://shop", null, null)), storedPushes())
        val manager = host.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals("Sale", shadowOf(manager).allNotifications.single().extras.getString("android.title"))
    }

    @Test
    fun `a push that Mindbox does not handle or that lacks a NOT NULL key is not stored`() {
        // A push without uniqueKey must not even create the database file.
        host.push(mapOf("title" to "Not ours", "message" to "m"))
        assertFalse(host.application.getDatabasePath("PushDatabase.db").exists())
        // This push has a key but no title, and still no row may be stored.
        host.push(mapOf("uniqueKey" to "k2", "message" to "no title"))
        assertEquals(emptyList<List<String?>>(), storedPushes())
    }

    @Test
    fun `a new push token is handed to Mindbox`() {
        host.newToken("token-1")
        assertTrue(mindboxLog().contains("push token (FCM): token-1"))
    }

    @Test
    fun `a database version change drops the stored pushes`() {
        host.push(mapOf("uniqueKey" to "k3", "title" to "t", "message" to "m"))
        val helper = DatabaseHelper(host.application)
        val db = helper.writableDatabase
        // Calls onDowngrade directly on the open database. The row stored above must be gone
        // afterwards.
        helper.onDowngrade(db, 2, 1)
        assertEquals(emptyList<List<String?>>(), storedPushes())
        helper.close()
    }
}
