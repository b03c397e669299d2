/*
 * Drives the SDK's entry points under Robolectric. The static YandexPay facade hands out payment
 * sessions and holds the locale and theme. The Host harness plays the Flutter plugin's side over
 * pigeon channels and logs the channel traffic to the stream it is given. The activity contracts
 * turn the SDK activity's result code into a YPayResult. The tests share only the application
 * context and one sandbox config, and the process-wide theme a test changes is set back within
 * that test.
 */
package com.yandex.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.yandex.pay.base.api.DisplaySettings
import com.yandex.pay.base.api.Theme
import com.yandex.pay.presentation.main.YPayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.galsavia.start.Host
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** The SDK's start: the session, the contract choosing the embedded activity, its first screen and the result. */
@RunWith(RobolectricTestRunner::class)
class YandexPayStartTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val config = YPayConfig(
        MerchantData2(MerchantId2("merchant-1"), MerchantName2("Shop"), MerchantUrl2("https://shop.example")),
        ConfigEnvironment.SANDBOX,
    )

    @Test
    fun `a session is kept per key with the merchant and environment, and the locale and theme are process-wide`() {
        // getTheme reads the process-wide DisplaySettings.theme, so setting DARK here comes back
        // as BoltThemeColorScheme.DARK.
        DisplaySettings.theme = Theme.DARK
        assertEquals(BoltThemeColorScheme.DARK, YandexPay.getTheme())
        // DisplaySettings is process-wide, so the theme goes back to SYSTEM at once, keeping DARK
        // out of the rest of this test and out of later tests in the same process.
        DisplaySettings.theme = Theme.SYSTEM
        YandexPay.setLocale(BoltLocale.EN)
        val session = YandexPay.getYandexPaymentSession(context, config)
        // A second call with the same context and config, and no explicit key, returns the very
        // same session object rather than building a new one.
        assertSame(session, YandexPay.getYandexPaymentSession(context, config))
        assertEquals(BoltLocale.EN, YandexPay.getLocale())
        // The session's config carries the merchant id and environment from the YPayConfig
        // unchanged.
        assertEquals("merchant-1", session.sessionConfig.merchantId.value)
        assertEquals(ConfigEnvironment.SANDBOX, session.sessionConfig.environment)
    }

    @Test
    fun `initialize, the button and a tap open the SDK activity, whose splash leads a user not signed in to the sign-in onboarding, and leaving sends CANCELLED to Dart`() {
        val out = ByteArrayOutputStream()
        // Every message the host exchanges is printed to out with autoflush on, so the log is
        // complete when it is read after back().
        val host = Host(PrintStream(out, true))
        val fApi = "dev.flutter.pigeon.yandex_pay.FApi"
        // One call drives the flow: the host taps the button for this payment URL, and the SDK
        // activity opens.
        host.tapPayButton("https://shop.example/pay/7")
        host.waitFor("ypay_login_button")
        host.back()
        val lines = out.toString().lines()
        // The host logs its replies to Dart calls with two leading spaces, and at least one of
        // them carried null.
        assertTrue(lines.contains("  reply [null]"))
        // Exactly two Kotlin-to-Dart calls on FApi, in this order: the payment URL request with no
        // arguments, then a single onResult whose encoded value is compared exactly as logged.
        assertEquals(
            listOf("kotlin -> dart $fApi.requestPaymentUrl null", "kotlin -> dart $fApi.onResult [#129[1, null, null]]"),
            lines.filter { it.startsWith("kotlin -> dart $fApi") },
        )
    }

    @Test
    fun `the shown button takes the size it is given, and ButtonApi setTheme gives it the fixed scheme of its appearance, or the system's when dynamic`() {
        val host = Host(PrintStream(ByteArrayOutputStream(), true))
        host.start()
        // Initialize, with the merchant data, is sent before the button is shown.
        host.run("send dev.flutter.pigeon.yandex_pay.HApi.initialize [#128[0, [\"merchant-1\", \"Shop\", \"https://shop.example\"], 1]]")
        val button = host.showView("yandex_pay_button", listOf(0, false)) as YandexPayButtonView
        // With EXACTLY specs on both axes, the button takes the 600 by 150 it is given.
        button.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY))
        assertEquals(600 to 150, button.measuredWidth to button.measuredHeight)
        assertEquals(WidgetColorScheme.LIGHT, button.colorScheme)
        // The button's scheme follows each setTheme call sent over the channel, and changing only
        // the last encoded value moves it from the fixed DARK to SYSTEM.
        host.run("send dev.flutter.pigeon.yandex_pay.ButtonApi.setTheme [#128[1, false]]")
        assertEquals(WidgetColorScheme.DARK, button.colorScheme)
        host.run("send dev.flutter.pigeon.yandex_pay.ButtonApi.setTheme [#128[1, true]]")
        assertEquals(WidgetColorScheme.SYSTEM, button.colorScheme)
    }

    @Test
    fun `an intent without the extras, a contract never launched and an unknown result code each give a Failure`() {
        // Started with no extras, the activity finishes during setup and sets RESULT_FIRST_USER
        // with an error intent instead of showing a screen.
        val activity = Robolectric.buildActivity(YPayActivity::class.java, Intent(context, YPayActivity::class.java)).setup().get()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).resultCode)
        // YPayContract reads that code and intent back as a Failure whose message names the
        // missing extra.
        val failure = YPayContract().parseResult(Activity.RESULT_FIRST_USER, shadowOf(activity).resultIntent) as YPayResult.Failure
        assertEquals("session_key_extra_key not provided in extras", failure.errorMsg)

        // A YPayActivityContract that never created an intent has no strategy to parse with, so
        // even RESULT_OK gives a Failure.
        assertEquals("unresolved payment strategy", (YPayActivityContract().parseResult(Activity.RESULT_OK, null) as YPayResult.Failure).errorMsg)
        // YPayContract answers RESULT_OK with no data as an invalid result code.
        assertEquals("invalid result code", (YPayContract().parseResult(Activity.RESULT_OK, null) as YPayResult.Failure).errorMsg)
    }
}
