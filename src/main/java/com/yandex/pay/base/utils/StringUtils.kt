package com.yandex.pay.base.utils

/**
 * Add only if not exist!
 *
 * ```
 * phoneNumber.appendSymbolIfNeed('8', 0)  - if phone number = 89996665566 return number without changes
 *
 * phoneNumber.appendSymbolIfNeed('8', 0)  - if phone number = 99996665566 return number with insert '8' to index: 0 for ex. 899996665566
 * ```
 */
public fun String.appendSymbolIfNeed(symbol: Char, index: Int): String =
    if (this[index] != symbol) {
        // index must lie in 0 until length, and an empty string throws. With index 0 the prefix is
        // empty, e.g. "123" with '8' gives "8123".
        this.slice(IntRange(start = 0, endInclusive = index - 1)) +
                symbol +
                this.slice(IntRange(start = index, endInclusive = this.length - 1))
    } else this

/**
 * Both null and "" become null. Blank strings such as " " are returned unchanged.
 */
public fun String?.nullIfEmpty(): String? {
    return if (this != null) (if (this.isNotEmpty()) this else null) else null
}
