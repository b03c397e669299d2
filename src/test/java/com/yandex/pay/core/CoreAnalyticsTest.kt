package com.yandex.pay.core

import com.yandex.pay.core.analytics.AppMetricaAnalytics
import com.yandex.pay.core.network.metrica.SimpleAnalyticsEvent
import io.appmetrica.analytics.ValidationException
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CoreAnalyticsTest {
    @Test
    fun `the reporter activates an AppMetrica reporter with its configured key on the first event`() {
        val analytics = AppMetricaAnalytics(RuntimeEnvironment.getApplication())
        // The key in the code is a placeholder, which AppMetrica refuses.
        val refused = assertThrows(ValidationException::class.java) {
            analytics.sendEvent(SimpleAnalyticsEvent("network_user_info"), mapOf("session_id" to "s"))
        }
        assertTrue(refused.message!!.contains("YOUR_APPMETRICA_API_KEY"))
    }
}
