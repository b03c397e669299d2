package ru.welsarel.dolyame

import android.view.View
import backend.DolyameCdn
import backend.Sage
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

@RunWith(RobolectricTestRunner::class)
class DolyameTest {
    private val log = ByteArrayOutputStream()
    private val host = Host(PrintStream(log, true))

    /** Dart starts a purchase of one item; the reply to Dart. */
    private fun start(amount: Double = 1500.0, itemPrice: Double = amount): Any? {
        host.start()
        host.answer(FINISH, emptyList<Any>())
        return host.send(
            "dev.flutter.pigeon.dolyame.HApi.start",
            parseValue("""[#132[["galsavia", null, false], ["order-42", $amount, 0.0, [#130["Чайник", 1, $itemPrice, "sku-7"]], 5411],""" +
                """ ["client-7", "Иван", "Иванов", null, null, "05.03.1990", null], false, false]]""")
        )
    }

    /** The user signs in with the phone and the SMS code from the sign-in page. */
    private fun signIn(otp: String = "4567") {
        host.tap("sil_phone_number")
        host.type("sil_phone_number", "9001234567")
        host.tap("button_continue")
        host.page(emptyMap())
        host.page(mapOf("otp" to otp))
    }

    @After
    fun resetServers() {
        DolyameCdn.down = false
    }

    @Test
    fun `start opens the installment activity with the partner's config and replies to Dart`() {
        assertEquals(listOf(true), start())
        assertEquals("DolyameActivity", host.current.javaClass.simpleName)
        host.waitFor("button_continue")
    }

    @Test
    fun `the SDK's logs reach the log server`() {
        start()
        signIn()
        host.current.finish()
        host.idle()
        assertTrue(Sage.received.isNotEmpty())
    }

    @Test
    fun `with the CDN down and no saved config the error screen shows, and its retry loads the config`() {
        DolyameCdn.down = true
        start()
        host.waitFor("Что-то пошло не так. Попробуйте ещё раз")
        DolyameCdn.down = false
        host.tap("Попробовать ещё раз")
        assertEquals(View.GONE, host.waitFor("layoutError").visibility)
    }

    private companion object {
        const val FINISH = "dev.flutter.pigeon.dolyame.FApi.onFinishImpl"
    }
}
