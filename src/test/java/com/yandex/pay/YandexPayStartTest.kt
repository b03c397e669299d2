package com.yandex.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.yandex.pay.presentation.features.onboarding.LoginOnBoardingFragment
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
import backend.Backend

/** The SDK's start: the session, the contract choosing the embedded activity, its first screen and the result. */
@RunWith(RobolectricTestRunner::class)
class YandexPayStartTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val config = YPayConfig(
        MerchantData2(MerchantId2("merchant-1"), MerchantName2("Shop"), MerchantUrl2("https://shop.example")),
        ConfigEnvironment.SANDBOX,
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `a session is kept per key with the merchant and environment, and the locale is process-wide`() {
        YandexPay.setLocale(BoltLocale.EN)
        val session = YandexPay.getYandexPaymentSession(context, config)
        assertSame(session, YandexPay.getYandexPaymentSession(context, config))
        assertEquals(BoltLocale.EN, YandexPay.getLocale())
        assertEquals("merchant-1", session.sessionConfig.merchantId.value)
        assertEquals(ConfigEnvironment.SANDBOX, session.sessionConfig.environment)
    }

    @Test
    fun `the contract opens the SDK activity, whose splash leads a user not signed in to the sign-in onboarding, and leaving comes back as Cancelled`() {
        Backend.start()
        val session = YandexPay.getYandexPaymentSession(context, config)
        val contract = YPayActivityContract()
        val intent = contract.createIntent(context, YPayContractParams(session, PaymentData.PaymentUrlFlowData("https://shop.example/pay/7")))
        assertEquals(YPayActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(YPayActivity::class.java, intent).setup().get()
        idle()
        val host = activity.supportFragmentManager.fragments.single() as NavHostFragment
        assertEquals(listOf(LoginOnBoardingFragment::class.java), host.childFragmentManager.fragments.map { it.javaClass })

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.isFinishing)
        assertEquals(YPayResult.Cancelled, contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent))
    }

    @Test
    fun `an intent without the extras, a contract never launched and an unknown result code each give a Failure`() {
        val activity = Robolectric.buildActivity(YPayActivity::class.java, Intent(context, YPayActivity::class.java)).setup().get()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).resultCode)
        val failure = YPayContract().parseResult(Activity.RESULT_FIRST_USER, shadowOf(activity).resultIntent) as YPayResult.Failure
        assertEquals("session_key_extra_key not provided in extras", failure.errorMsg)

        assertEquals("unresolved payment strategy", (YPayActivityContract().parseResult(Activity.RESULT_OK, null) as YPayResult.Failure).errorMsg)
        assertEquals("invalid result code", (YPayContract().parseResult(Activity.RESULT_OK, null) as YPayResult.Failure).errorMsg)
    }
}
