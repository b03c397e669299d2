/*
 * Stores the value only when it is non-null, leaving any existing entry untouched otherwise, and
 * returns the same map for chaining.
 */
package ru.talnozo.tracker.kraken.common.extension

fun MutableMap<String, String>.addIfNonNullValue(key: String, value: String?): MutableMap<String, String> {

    if (value == null) {
        return this
    }

    this[key] = value

    return this
}
