/*
 * Holds optional scroll bounds and renders them as a JSON string.
 */
package ru.talnozo.tracker.kraken.data.model

import ru.talnozo.tracker.kraken.common.extension.addIfNonNullValue
import ru.talnozo.tracker.kraken.common.extension.toJsonString

data class Scroll(
        private val min: String? = null,
        private val current: String? = null,
        private val max: String? = null
) {
    /**
     * Builds a fresh map, passes each bound through addIfNonNullValue under its own key in min,
     * current, max order, then serializes that map.
     */
    fun toMappedJsonString(): String = mutableMapOf<String, String>()
            .addIfNonNullValue("min", min)
            .addIfNonNullValue("current", current)
            .addIfNonNullValue("max", max)
            .toJsonString()
}
