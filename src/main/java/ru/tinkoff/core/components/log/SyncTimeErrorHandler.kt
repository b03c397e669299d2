/*
 * The time provider gets this handler during start(), and it forwards each sync failure to
 * errorHandler and to the throttled SDK error report.
 */
package ru.tinkoff.core.components.log

internal class SyncTimeErrorHandler(private val controller: LogController) : (Exception) -> Unit {
    override operator fun invoke(exception: Exception) {
        controller.errorHandler?.invoke(exception)
        controller.reportSdkError(
            exception,
            LogMessageBuilder.create(exception, "Failed to init synced time provider")
        )
    }
}
