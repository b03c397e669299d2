package ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics

/** One analytics destination: its events go out through [logger]. */
class Tracker(internal val logger: AnalyticsReporter)
