/*
 * Used as the logger's exception handler; it writes failures raised inside the logging library to
 * Logcat.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.sage

import android.util.Log

internal object LogErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Log.e("Dolyame SDK", "Error in TinkoffLogging", throwable)
    }
}
