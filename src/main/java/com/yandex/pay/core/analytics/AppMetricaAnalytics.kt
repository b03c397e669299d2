package com.yandex.pay.core.analytics

import android.content.Context
import com.yandex.pay.core.analytics.api.AnalyticsEvent
import com.yandex.pay.core.analytics.api.AnalyticsReporter
import com.yandex.pay.core.analytics.api.ParamValue
import com.yandex.pay.core.analytics.api.UserUidProvider
import com.yandex.pay.core.analytics.api.errors.AnalyticsError
import com.yandex.pay.core.analytics.mappers.getErrorTitle
import com.yandex.pay.core.utils.ext.isDebugBuild
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.IReporter
import io.appmetrica.analytics.ReporterConfig
import io.appmetrica.analytics.ValidationException
import org.json.JSONObject

internal class AppMetricaAnalytics(context: Context) : AnalyticsReporter, UserUidProvider {

    /**
     * The reporter is activated on first use rather than at construction, so creating this class
     * does no AppMetrica work until something is sent. AppMetrica refuses a key it can't validate
     * (the placeholder one): then there is no reporter and events are not sent.
     */
    private val reporterLazy = lazy {
        try {
            val reporterConfigBuilder = ReporterConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
            if (isDebugBuild()) {
                reporterConfigBuilder.withLogs()
            }
            val config = reporterConfigBuilder.build()
            AppMetrica.activateReporter(context, config)
            AppMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
        } catch (e: ValidationException) {
            null
        }
    }

    private fun getReporter(): IReporter? = reporterLazy.value

    override fun provideUserUid(userUid: ParamValue?) {
        // The user uid is not passed to AppMetrica.
    }

    override fun sendError(error: AnalyticsError, baseParams: Map<String, String>) {
        getReporter()?.reportError(
            error.getErrorTitle(),
            JSONObject(baseParams).toString(),
            error.exception,
        )
    }

    override fun sendEvent(event: AnalyticsEvent, baseParams: Map<String, String>) {
        val params = mutableMapOf<String, Any>()
        params.putAll(baseParams)
        // Later putAll calls overwrite matching keys, so event params override base params and
        // complex params override both.
        params.putAll(event.additionalParams)
        event.additionalParamsComplex?.unWrapArgs()?.let {
            params.putAll(it)
        }
        getReporter()?.reportEvent(event.name, params)
    }
}
