package ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics

/** The analytics of the user's profile and the SDK's session (ProfileAnalyticsImpl). */
internal interface AnalyticsProvider
