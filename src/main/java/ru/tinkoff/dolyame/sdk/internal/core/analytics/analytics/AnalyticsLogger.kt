package ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics

/** The analytics of screens shown (ScreenAnalyticsImpl). */
internal interface AnalyticsLogger
