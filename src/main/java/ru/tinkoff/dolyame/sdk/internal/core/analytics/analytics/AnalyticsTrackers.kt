/*
 * Keeps only the Tracker instances from an untyped list, in a set that holds no duplicates.
 */
package ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics

class AnalyticsTrackers(
    trackers: List<*>
) {

    val trackers: MutableSet<Tracker> = mutableSetOf()

    init {
        trackers.forEach {
            if (it is Tracker) {
                this.trackers.add(it)
            }
        }
    }

}
