/*
 * Tests the installment plugin under Robolectric, driven through a Host over a Flutter pigeon
 * channel. start() sends the partner, order and client configuration, and checks then wait for
 * visible texts. host.page is called once per web page step, with the fields for that step, such
 * as an SMS code. DolyameCdn.down switches the config download off and is reset after each test.
 */
package ru.welsarel.dolyame

import android.app.Instrumentation
import android.widget.EditText
import backend.DolyameCdn
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.galsavia.start.Host
import ru.galsavia.start.parseValue
import ru.tinkoff.dolyame.sdk.internal.entrypoint.DolyameActivity

@RunWith(RobolectricTestRunner::class)
class DolyameTest {
    private val log = ByteArrayOutputStream()
    private val host = Host(PrintStream(log, true))

    /**
     * itemPrice defaults to the order amount of 12000.0, so the items add up. The 422 test passes
     * 10000.0 so they do not.
     */
    private fun start(itemPrice: Double = 12000.0): Any? = host.send(
        "dev.flutter.pigeon.dolyame.HApi.start",
        parseValue("""[#132[["partner-1", null, false], ["order-42", 12000.0, 0.0, [#130["Чайник", 1, $itemPrice, "sku-1"]], 5411],""" +
            """ ["client-7", "Иван", "Петров", null, "+79990000000", "1990-01-01", null], false, false]]""")
    )

    @After
    fun cdnUp() {
        // The flag is shared, so it is reset for the next test.
        DolyameCdn.down = false
    }

    @Test
    fun `start opens the installment activity on its phone screen with the client's phone masked, and a number typed over it stays when the app comes back`() {
        host.start()
        assertEquals(listOf(true), start())
        host.waitFor("Продолжить")
        assertTrue(host.current is DolyameActivity)
        // waitFor given the view id name returns that view, here the phone field.
        val field = host.waitFor("edit_text") as EditText
        // The phone "+79990000000" from the start arguments is shown masked.
        assertEquals("+7 (999) 000-00-00", field.text.toString())

        // The user types another number, leaves the app and comes back: the field keeps what was typed.
        field.setText("")
        host.type("edit_text", "9123456789")
        val typed = field.text.toString()
        val activity = host.current
        // Takes the activity through pause, stop, restart, start and resume, as when the user
        // leaves the app and comes back.
        Instrumentation().run {
            callActivityOnPause(activity); callActivityOnStop(activity)
            callActivityOnRestart(activity); callActivityOnStart(activity); callActivityOnResume(activity)
        }
        host.idle()
        assertEquals(typed, field.text.toString())
        // Guards the check above: it must not pass merely because the field still holds the
        // prefilled number.
        assertTrue(typed != "+7 (999) 000-00-00")
    }

    @Test
    fun `with the CDN down and no saved config the built-in config leads to the not-available screen`() {
        // Set before the host starts, so the first config load already fails.
        DolyameCdn.down = true
        host.start()
        start()
        host.waitFor("Сервис Долями сейчас недоступен")
    }

    @Test
    fun `a wrong SMS code in the sign-in page leads to the sign-in error screen`() {
        host.start()
        start()
        host.tap("Продолжить")
        host.page(emptyMap())
        // Sends "1111" as the code. The tests that sign in successfully send "0000".
        host.page(mapOf("otp" to "1111"))
        host.waitFor("Ошибка входа")
    }

    @Test
    fun `signed in, the bid is created, its rejected stage read when the form closes, and FAILURE reaches Dart`() {
        host.start()
        // Registers a reply for the Dart method before start, so the plugin's call to it can
        // complete.
        host.answer("dev.flutter.pigeon.dolyame.FApi.onFinishImpl", emptyList<Any>())
        start()
        host.tap("Продолжить")
        host.page(emptyMap())
        host.page(mapOf("otp" to "0000"))
        host.page(emptyMap())
        // Going back closes the form, and the button then returns to the shop. The logged call
        // carries 1 as its single argument.
        host.back()
        host.tap("Вернуться в магазин")
        assertTrue(log.toString().contains("kotlin -> dart dev.flutter.pigeon.dolyame.FApi.onFinishImpl [1]"))
    }

    @Test
    fun `a bid the installment API refuses with 422 (items not adding up to the amount) shows the order-changed screen`() {
        host.start()
        start(itemPrice = 10000.0)
        host.tap("Продолжить")
        host.page(emptyMap())
        host.page(mapOf("otp" to "0000"))
        host.waitFor("Заказ изменился")
    }
}
