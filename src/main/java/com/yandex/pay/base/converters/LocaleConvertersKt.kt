/*
 * Converts locales both ways between the base PayLocale and BoltLocale; the two functions are
 * exact inverses over SYSTEM, RU and EN.
 */
package com.yandex.pay.base.converters

import com.yandex.pay.BoltLocale
import com.yandex.pay.base.api.PayLocale

internal fun PayLocale.toBoltLocale(): BoltLocale = when (this) {
    PayLocale.SYSTEM -> BoltLocale.SYSTEM
    PayLocale.RU -> BoltLocale.RU
    PayLocale.EN -> BoltLocale.EN
}

internal fun BoltLocale.toBaseLocale(): PayLocale = when (this) {
    BoltLocale.SYSTEM -> PayLocale.SYSTEM
    BoltLocale.RU -> PayLocale.RU
    BoltLocale.EN -> PayLocale.EN
}
