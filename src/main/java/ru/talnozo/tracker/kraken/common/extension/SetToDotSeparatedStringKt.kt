/*
 * Appends each element in iteration order followed by a dot, so {a, b} gives "a.b." with a
 * trailing dot.
 */
package ru.talnozo.tracker.kraken.common.extension

fun <E> Set<E>.toDotSeparatedString(): String {
    val builder = StringBuilder()

    forEach { value ->
        builder.append(value)
        builder.append(".")
    }

    return builder.toString()
}
