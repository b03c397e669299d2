/*
 * Robolectric tests of the VK ID plugin, run through a Host that starts the app and prints every
 * message Kotlin sends to Dart into `out`. Each test builds a fresh Host and calls start() first.
 * Tests then either send to the plugin's host channel or show its `vk_id_button` view. For
 * sign-in, they set `VKID.nextResult` before tapping so that the tap signs in with that outcome.
 * Checks read the VKID log tag and the FApi lines captured from `out`.
 */
package ru.welsarel.vk_id

import android.widget.Button
import com.vk.id.AccessToken
import com.vk.id.VKID
import com.vk.id.VKIDAuthFail
import com.vk.id.onetap.xml.OneTap
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import ru.galsavia.start.Host

@RunWith(RobolectricTestRunner::class)
class VkIdTest {
    private val out = ByteArrayOutputStream()
    private val host = Host(PrintStream(out, true))
    private val fApi = "dev.flutter.pigeon.vk_id.FApi"

    /**
     * Only the lines Host's fallback handler prints for FApi channels match. Its indented "dart
     * answers" and "reply" lines start with spaces, so they are left out.
     */
    private fun dartGot() = out.toString().lines().filter { it.startsWith("kotlin -> dart $fApi") }

    @Test
    fun `initialize initialises VK ID and replies null`() {
        host.start()
        assertEquals(listOf(null), host.send("dev.flutter.pigeon.vk_id.HApi.initialize", listOf("id", "secret")))
        assertTrue(ShadowLog.getLogsForTag("VKID").any { it.msg == "initialized" })
    }

    @Test
    fun `the vk_id_button view is the one-tap button in its large size`() {
        host.start()
        val view = host.showView("vk_id_button", null) as OneTap
        val button = view.getChildAt(0) as Button
        assertEquals("VK ID", button.text)
        // 56 dp in pixels. At density 1.0 that is 56 px, and at 2.0 it is 112 px.
        assertEquals((56 * view.resources.displayMetrics.density).toInt(), button.height)
    }

    @Test
    fun `a sign-in asks for phone and email and sends the token to Dart`() {
        host.start()
        host.showView("vk_id_button", null)
        // Set before the tap, so the sign-in the tap starts ends with this token.
        VKID.nextResult = AccessToken("vk-token")
        host.tap("VK ID")
        assertTrue(ShadowLog.getLogsForTag("VKID").any { it.msg == "sign-in, scopes: phone, email" })
        assertEquals(listOf("kotlin -> dart $fApi.onSuccess [\"vk-token\"]"), dartGot())
    }

    @Test
    fun `a cancelled sign-in goes to onCancel and any other failure to onError with its description`() {
        host.start()
        host.showView("vk_id_button", null)
        VKID.nextResult = VKIDAuthFail.Canceled("cancelled")
        host.tap("VK ID")
        VKID.nextResult = VKIDAuthFail("no network")
        host.tap("VK ID")
        // The list's order is the order of the two taps: the Canceled result first, then the plain
        // failure.
        assertEquals(listOf("kotlin -> dart $fApi.onCancel null", "kotlin -> dart $fApi.onError [\"no network\"]"), dartGot())
    }

    @Test
    fun `an error answer from Dart or no answer reaches the callback as a failure`() {
        host.start()
        val api = VkIdFlutterApi(host.engine.dartExecutor)
        val results = mutableListOf<Result<Unit>>()
        // The answer's three elements are expected to arrive as FlutterError's code, message and
        // details. onError gets no registered answer, so the fallback handler replies null.
        host.answer("$fApi.onSuccess", listOf("bad-token", "Dart rejected the token", null))
        api.onSuccess("t") { results.add(it) }
        api.onError("e") { results.add(it) }
        // Runs the main thread's tasks so both replies reach their callbacks before the checks.
        host.idle()
        // Results come in callback order: onSuccess's answer first, then the unanswered onError.
        // The cast fails if either one succeeded.
        val (answered, unanswered) = results.map { it.exceptionOrNull() as FlutterError }
        assertEquals(listOf("bad-token", "Dart rejected the token", null), listOf(answered.code, answered.message, answered.details))
        assertEquals("channel-error", unanswered.code)
        assertEquals("Unable to establish connection on channel: '$fApi.onError'.", unanswered.message)
    }
}
