/*
 * Base class for analytics reporters. Subclasses supply send for plain events and sendError for
 * errors. The report helpers wrap their arguments in the matching AnalyticsError variant and route
 * it through sendError, so each error kind reaches a subclass the same way.
 */
package com.yandex.pay.core.network.metrica

import com.yandex.pay.core.analytics.api.AnalyticsEvent
import com.yandex.pay.core.analytics.api.AnalyticsReporter
import com.yandex.pay.core.analytics.api.errors.AnalyticsError

internal abstract class AbstractMetricaReporter(
    private val metricaReporter: AnalyticsReporter,
) {
    /**
     * A helper for subclasses that build parameter maps. A null value leaves the map as it was,
     * including any entry already under that key.
     */
    fun MutableMap<String, String>.putIfNotNull(
        key: String,
        value: String?,
    ) {
        value?.let {
            this[key] = it
        }
    }

    abstract fun send(event: AnalyticsEvent)
    abstract fun sendError(error: AnalyticsError)

    /**
     * A bank SDK event is reported as an error, not an event. Its name and additionalParams are
     * copied into BankSdkError and passed to sendError.
     */
    fun reportBankSdkError(event: AnalyticsEvent) {
        sendError(
            AnalyticsError.BankSdkError(
                eventName = event.name,
                properties = event.additionalParams
            )
        )
    }

    /**
     * The method name and params are optional and default to null; all three values are passed
     * into ExceptionError unchanged.
     */
    fun reportException(
        throwable: Throwable,
        methodName: String? = null,
        params: Any? = null
    ) {
        sendError(
            AnalyticsError.ExceptionError(
                exception = throwable,
                methodName = methodName,
                params = params
            )
        )
    }

    fun reportLogicError(details: String) {
        sendError(
            AnalyticsError.LogicError(errorDetails = details)
        )
    }

    /**
     * Unlike reportException, the throwable here is optional, so a transaction error can be
     * reported with only a text description.
     */
    fun reportTransactionError(
        details: String,
        exception: Throwable? = null,
        params: Any? = null
    ) {
        sendError(
            AnalyticsError.TransactionError(
                exception = exception,
                errorDetails = details,
                params = params
            )
        )
    }
}
