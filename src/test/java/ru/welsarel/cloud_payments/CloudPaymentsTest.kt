/*
 * Tests the payment-form plugin under Robolectric, driven through a Host over a Flutter pigeon
 * channel. payWithForm sends an encoded configuration, and taps then pick a payment method and
 * pay. The gateway's shared state, Quasavia.paid and reasonCode, decides the outcome and is reset
 * after each test. What the plugin sends back to Dart is read from the lines Host prints that
 * start with "kotlin -> dart".
 */
package ru.welsarel.cloud_payments

import backend.Quasavia
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.galsavia.MainActivity
import ru.galsavia.start.Host
import ru.galsavia.start.parseValue
import ru.quasavia.sdk.ui.PaymentActivity

@RunWith(RobolectricTestRunner::class)
class CloudPaymentsTest {
    private val log = ByteArrayOutputStream()
    /**
     * Host prints into an in-memory stream with autoflush on, so toDart can read every line
     * written so far.
     */
    private val host = Host(PrintStream(log, true))

    private fun toDart() = log.toString().lines().filter { it.startsWith("kotlin -> dart") }

    /**
     * Passes the arguments in the text form parseValue reads. The amount "150.00", the currency
     * "RUB" and the description "Заказ 7" are what the form later shows.
     */
    private fun payWithForm(): Any? = host.send(
        "dev.flutter.pigeon.cloud_payments.HApi.payWithForm",
        parseValue("""[#128["pk_1", [["Иван", "Петров", "", "", "", "", "", "", "", ""], "150.00", "RUB", null, null,""" +
            """ "Заказ 7", null, "inv-7", null, null, null, null, null], false, false, false, false, false, null, null]]""")
    )

    private fun pay(method: String) {
        host.tap(method)
        host.tap("Оплатить")
    }

    @After
    fun resetGateway() {
        Quasavia.paid = false
        Quasavia.reasonCode = 5051
    }

    @Test
    fun `payWithForm opens the payment form with the configuration from Dart`() {
        host.start()
        // A success reply carries no value, so it arrives as a list holding one null.
        assertEquals(listOf(null), payWithForm())
        assertTrue(host.current is PaymentActivity)
        host.waitFor("Заказ 7\n150.00 RUB")
    }

    @Test
    fun `each payment method asks the gateway and the finish dialog shows its declined answer`() {
        host.start()
        // Opens a fresh form for each of the four methods. Each declined payment sends one failure
        // line, which gives the count of 4 below.
        for (method in listOf("Mir Pay", "SberPay", "СБП", "T-Pay")) {
            payWithForm()
            host.tap(method)
            host.waitFor("150.00 RUB")
            host.tap("Оплатить")
            host.waitFor("Оплата не прошла")
            host.waitFor("Платёж на 150.00 RUB отклонён банком")
            host.tap("Готово")
        }
        assertEquals(4, toDart().size)
    }

    @Test
    fun `a payment the gateway accepts ends the form and sends the transaction id to Dart`() {
        Quasavia.paid = true
        host.start()
        payWithForm()
        pay("Mir Pay")
        host.waitFor("Оплата прошла успешно")
        host.tap("Готово")
        assertTrue(host.current is MainActivity)
        // Expects exactly one line: onPaymentFinished with a single number as its argument.
        assertTrue(toDart().single().matches(Regex("""kotlin -> dart dev.flutter.pigeon.cloud_payments.FApi.onPaymentFinished \[\d+]""")))
    }

    @Test
    fun `a declined payment sends its reason code, or an unknown error for code 0`() {
        host.start()
        payWithForm()
        pay("T-Pay")
        host.tap("Готово")
        // Switches the code to 0 between the two payments. The failure text then changes from "Код
        // ошибки: 5051" to "Неизвестная ошибка", as expected below.
        Quasavia.reasonCode = 0
        payWithForm()
        pay("SberPay")
        host.tap("Готово")
        assertEquals(
            listOf(
                "kotlin -> dart dev.flutter.pigeon.cloud_payments.FApi.onPaymentFailed [\"Код ошибки: 5051\"]",
                "kotlin -> dart dev.flutter.pigeon.cloud_payments.FApi.onPaymentFailed [\"Неизвестная ошибка\"]"
            ),
            toDart()
        )
    }

    @Test
    fun `a form closed without paying sends nothing to Dart`() {
        host.start()
        payWithForm()
        // Closes the form directly, without picking a method or paying.
        host.current.finish()
        host.idle()
        assertTrue(host.current is MainActivity)
        assertEquals(emptyList<String>(), toDart())
    }

    @Test
    fun `with no activity attached payWithForm launches nothing and still replies success`() {
        host.start()
        // Detaches the engine from its activity, so the plugin has no activity to launch the form
        // from.
        host.engine.activityControlSurface.detachFromActivity()
        assertEquals(listOf(null), payWithForm())
        assertFalse(host.current is PaymentActivity)
    }
}
