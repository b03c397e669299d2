/*
 * Builds timestamps from the current millis of TimeProvider.HOLDER's clock, flagged
 * isTimeSynced=false; init needs no setup and does nothing.
 */
package ru.tinkoff.core.components.log.time

import java.util.Date

internal open class DefaultTimeProvider : TimestampProvider {

    override val timestamp: Timestamp
        get() = Timestamp(
            date = Date(TimeProvider.HOLDER.instance().currentTimeMillis()),
            params = mapOf("isTimeSynced" to false)
        )

    override fun init(onError: (Exception) -> Unit) {
        // NO OP
    }
}
