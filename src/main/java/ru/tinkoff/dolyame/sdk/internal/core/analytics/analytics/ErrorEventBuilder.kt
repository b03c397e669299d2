/*
 * Fills error details into an analytics event by the type of throwable. An HttpException adds its
 * status code and error body text, and a TcbException adds its response code, correlation id and
 * message. Any throwable, null included, also gets "Source".
 */
package ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics

import retrofit2.HttpException
import ru.tinkoff.dolyame.sdk.internal.core.analytics.event.AnalyticsEvent
import ru.tinkoff.dolyame.sdk.internal.model.exception.TcbException

internal class ErrorEventBuilder(
    private val throwable: Throwable?,
    private val mapper: ErrorAnalyticsImpl,
    private val source: String
) : (AnalyticsEvent) -> Unit {

    override fun invoke(event: AnalyticsEvent) {
        if (throwable is HttpException) {
            val code = throwable.code()
            event.parameters["Error_code"] = code
            // Reads the error body as text, which is null when there is no response or no body.
            val errorMessage = throwable.response()?.errorBody()?.string()
            event.parameters["Error_message"] = errorMessage
        }

        if (throwable is TcbException) {
            event.parameters["Error_code"] = throwable.responseCode
            event.parameters["Error_correlationId"] = throwable.correlationId
            event.parameters["Error_message"] = throwable.errorMessage
        }

        event.parameters["Source"] = source
    }
}
