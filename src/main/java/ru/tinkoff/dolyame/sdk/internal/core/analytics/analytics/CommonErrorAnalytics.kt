package ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics

/** The analytics of errors the SDK shows (ErrorAnalyticsImpl). */
internal interface CommonErrorAnalytics {
    /** Reports the error screen shown for [throwable] (null when there is none) from [source]. */
    fun showError(throwable: Throwable?, source: String)
}
