/*
 * Checks that AppMetrica's ReporterConfig builder refuses the key "YOUR_APPMETRICA_API_KEY" with a
 * ValidationException, and that AppMetricaAnalytics built on the application context still accepts
 * sendEvent without throwing.
 */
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
    fun `the placeholder key, which AppMetrica refuses, leaves the reporter without AppMetrica and the event is dropped`() {
        val refused = assertThrows(ValidationException::class.java) {
            io.appmetrica.analytics.ReporterConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
        }
        // The message has to name the key, which ties the refusal to this key rather than to
        // another setting.
        assertTrue(refused.message!!.contains("YOUR_APPMETRICA_API_KEY"))
        // The caller (a session being made, a screen opening) goes on.
        AppMetricaAnalytics(RuntimeEnvironment.getApplication())
            .sendEvent(SimpleAnalyticsEvent("network_user_info"), mapOf("session_id" to "s"))
    }
}
