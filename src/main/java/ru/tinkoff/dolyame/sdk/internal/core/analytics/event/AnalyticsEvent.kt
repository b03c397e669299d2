/*
 * A named event whose parameter map, when none is passed, is a fresh insertion-ordered map for
 * each instance.
 */
package ru.tinkoff.dolyame.sdk.internal.core.analytics.event

internal class AnalyticsEvent(
    val name: String,
    val parameters: MutableMap<String, Any?> = LinkedHashMap(),
)
