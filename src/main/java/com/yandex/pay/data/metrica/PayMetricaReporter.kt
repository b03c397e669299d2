/*
 * Sends analytics events and errors through an AnalyticsReporter and attaches a shared set of
 * parameters to each one. The merchant and app package parameters are computed once at
 * construction. The session id, bolt type and form id are read fresh from their holders on every
 * call. Events also carry their description, while errors do not. Bolt type and form id are left
 * out while their holders hold null.
 */
package com.yandex.pay.data.metrica

import android.content.Context
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.metrica.MetricaParams
import com.yandex.pay.core.analytics.api.AnalyticsEvent
import com.yandex.pay.core.analytics.api.AnalyticsReporter
import com.yandex.pay.core.analytics.api.errors.AnalyticsError
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.network.models.session.SessionIdBox
import com.yandex.pay.core.network.session.FormIdHolder

internal class PayMetricaReporter(
    context: Context,
    merchantData: MerchantData,
    private val reporter: AnalyticsReporter,
    private val sessionId: SessionIdBox,
    private val formIdHolder: FormIdHolder,
    private val boltTypeHolder: BoltTypeHolder,
) : AbstractMetricaReporter(reporter) {

    private val environmentParams = MetricaParams.environmentParams(
        packageName = context.applicationInfo.packageName
    )

    private val merchantParams = MetricaParams.merchantParams(merchantData)

    override fun send(event: AnalyticsEvent) {
        // Order matters here: each put replaces any earlier value under the same key. Session id
        // and description override matching keys from the merchant or environment maps, and
        // environment parameters override merchant ones.
        reporter.sendEvent(
            event,
            buildMap {
                putAll(merchantParams)
                putAll(environmentParams)
                put(SESSION_ID_KEY, sessionId.value)
                put(DESCRIPTION_KEY, event.description)
                putIfNotNull(BOLT_TYPE_KEY, boltTypeHolder.boltType)
                putIfNotNull(FORM_ID_KEY, formIdHolder.formId?.value)
            }
        )
    }

    override fun sendError(rtmError: AnalyticsError) {
        reporter.sendError(
            rtmError,
            buildMap {
                putAll(merchantParams)
                putAll(environmentParams)
                put(SESSION_ID_KEY, sessionId.value)
                putIfNotNull(BOLT_TYPE_KEY, boltTypeHolder.boltType)
                putIfNotNull(FORM_ID_KEY, formIdHolder.formId?.value)
            }
        )
    }

    companion object {
        private const val SESSION_ID_KEY = "session_id"
        private const val DESCRIPTION_KEY = "description"
        private const val BOLT_TYPE_KEY = "bolt_type"
        private const val FORM_ID_KEY = "form_id"
    }
}
