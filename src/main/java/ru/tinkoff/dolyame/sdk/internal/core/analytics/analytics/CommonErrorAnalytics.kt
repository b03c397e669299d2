package ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics

/** The analytics of errors the SDK shows (ErrorAnalyticsImpl). */
internal interface CommonErrorAnalytics
