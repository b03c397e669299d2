/*
 * Adds the value only when it is non-null; otherwise nothing changes.
 */
package com.yandex.pay.base.utils

public fun <T> MutableCollection<T>.addIfNotNull(t: T?) {
    t?.let(this::add)
}
