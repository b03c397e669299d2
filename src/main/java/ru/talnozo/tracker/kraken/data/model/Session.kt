/*
 * Tracks a session's id and counters and renders them as one dot-joined string.
 */
package ru.talnozo.tracker.kraken.data.model

import java.util.Date

data class Session(
        val sessionId: String = "",
        val lastTime: Long = 0,
        val sessionCounter: Long = 0,
        val eventCounter: Long = 0
) {

    /**
     * Uses the current clock rather than lastTime, so id "a" with counters 2 and 5 gives "a.<now
     * millis>.2.5." with a trailing dot.
     */
    fun toDotSeparatedString(): String = "$sessionId.${Date().time}.$sessionCounter.$eventCounter."
}
