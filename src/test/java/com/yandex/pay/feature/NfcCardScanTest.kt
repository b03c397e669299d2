/*
 * Reads a card over NFC through NfcReaderController with Robolectric's NFC shadows, where
 * PlayedCard replaces IsoDep's transceive with fixed answers. scanner() turns on NFC hardware and
 * the system feature, creates an activity, sets the adapter on or off, and attaches the controller
 * to the activity's lifecycle. The tests then either dispatch a mock tag and await the parsed
 * card, or switch the adapter on with a state broadcast. The last test asks the availability store
 * on a device without NFC hardware.
 */
package com.yandex.pay.feature

import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import com.yandex.pay.core.analytics.api.AnalyticsEvent
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.feature.nfc.api.models.NfcResult
import com.yandex.pay.feature.nfc.impl.internal.tools.NfcReaderController
import com.yandex.pay.feature.nfc.impl.internal.tools.NfcToolVariant
import com.yandex.pay.feature.nfc.impl.internal.tools.availability.AvailabilityStore
import com.yandex.pay.feature.nfc.impl.internal.tools.availability.NfcAvailabilityProvider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep
import org.robolectric.shadows.ShadowNfcAdapter
import com.yandex.pay.testMetrica

/** The card the tests hold to the phone: a Mir card answering the APDUs of an EMV read (PPSE, SELECT, GPO, READ RECORD). */
@Implements(IsoDep::class)
class PlayedCard : ShadowIsoDep() {
    /**
     * Matches the command by its uppercase hex. A known command gets its fixed answer with 9000
     * appended; any other command gets 6A82 alone.
     */
    @Implementation
    public override fun transceive(data: ByteArray): ByteArray {
        val answer = when (hex(data)) {
            "00A404000E325041592E5359532E444446303100" ->
                "6F20840E325041592E5359532E4444463031A50EBF0C0B61094F07A0000006581010"
            "00A4040007A000000658101000" -> "6F0E8407A0000006581010A503500141"
            "80A8000002830000" -> "80061980" + "08010100"
            "00B2010C00" -> "701257102200123456789012D27122010000000F"
            else -> return hex("6A82")
        }
        return hex(answer + "9000")
    }

    companion object {
        /**
         * Two uppercase hex digits per byte; a negative byte prints as its unsigned value, so -1
         * gives FF.
         */
        fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02X".format(it) }
        /**
         * Parses pairs of hex digits, so "9000" gives the two bytes 0x90 and 0x00. An odd length
         * drops the last digit, and a pair that is not hex throws.
         */
        fun hex(text: String) = ByteArray(text.length / 2) { text.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayedCard::class])
class NfcCardScanTest {
    /**
     * Every analytics event the controller or the availability store reports, in order.
     */
    private val events = mutableListOf<AnalyticsEvent>()
    private val metrica = testMetrica({ events += it })

    private fun scanner(nfcOn: Boolean): Pair<ComponentActivity, NfcReaderController> {
        // All three switches are set before the activity exists, so the controller finds them when
        // it attaches; only the enabled flag varies between tests.
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).setEnabled(nfcOn)
        val controller = NfcReaderController(metrica)
        // The controller reacts to the activity's lifecycle; idling runs whatever those callbacks
        // posted.
        activity.lifecycle.addObserver(controller)
        shadowOf(Looper.getMainLooper()).idle()
        return activity to controller
    }

    @Test
    fun `a card held in reader mode is read over IsoDep into its number and expiry`() = runBlocking {
        val (activity, controller) = scanner(nfcOn = true)
        controller.startNfcReaderSession()
        val adapter = shadowOf(NfcAdapter.getDefaultAdapter(activity))
        assertTrue(adapter.isInReaderMode)

        // Started undispatched, so the collector is subscribed to newCardIncome before the tag is
        // dispatched and cannot miss the card. The 5 s timeout turns a missing card into a
        // failure.
        val result = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(5_000) { controller.newCardIncome.first() } }
        // The hidden Tag.createMockTag(id, techs, extras[, cookie]): an ISO-DEP (3) tag.
        val mock = Tag::class.java.methods.single { it.name == "createMockTag" }
        // createMockTag's parameter count differs between platform levels. The list is cut to fit:
        // the tag id, one tech code, one empty extras bundle, and the cookie only where it is
        // taken.
        val args = listOf(byteArrayOf(1, 2, 3, 4), intArrayOf(3), arrayOf(Bundle()), 0L).take(mock.parameterCount)
        val tag = mock.invoke(null, *args.toTypedArray()) as Tag
        adapter.dispatchTagDiscovered(tag)
        // The expected number and expiry are those in the record PlayedCard answers with.
        assertEquals(NfcResult("2200123456789012", "1227"), result.await())
    }

    @Test
    fun `NFC off shows the basic scanner, turning it on during a session starts reader mode`() {
        val (activity, controller) = scanner(nfcOn = false)
        controller.startNfcReaderSession()
        // With NFC off, starting a session picks the basic variant instead of reader mode.
        assertEquals(NfcToolVariant.BasicVariant.INSTANCE, controller.state.value)

        shadowOf(NfcAdapter.getDefaultAdapter(activity)).setEnabled(true)
        // Enabling the shadow adapter alone changes nothing here. The STATE_ON broadcast is what
        // moves the controller to the advanced variant and into reader mode.
        activity.sendBroadcast(Intent(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED).putExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_ON))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NfcToolVariant.AdvancedVariant.INSTANCE, controller.state.value)
        assertTrue(shadowOf(NfcAdapter.getDefaultAdapter(activity)).isInReaderMode)
    }

    @Test
    fun `a device without NFC is reported unsupported`() = runBlocking {
        // Without hardware the platform reports no NFC. execute returns false and sends exactly
        // one event, carrying the result as the string "false".
        ShadowNfcAdapter.setNfcHardwareExists(false)
        val app = RuntimeEnvironment.getApplication()
        assertFalse(AvailabilityStore(DefaultCoroutineDispatchers(), NfcAvailabilityProvider(app), metrica).execute(Unit))
        assertEquals(mapOf("is_supported" to "false"), events.single().additionalParams)
    }
}
