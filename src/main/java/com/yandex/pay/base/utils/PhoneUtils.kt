package com.yandex.pay.base.utils

import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser

private const val PHONE_MASK = "+_ ___ ___ __ __"

/**
 * Each call returns a new mask, because the mask keeps the text inserted into it.
 */
internal fun defaultPhoneMask(): MaskImpl {
    return MaskImpl.createNonTerminated(UnderscoreDigitSlotsParser().parseSlots(PHONE_MASK)).apply {
        isHideHardcodedHead = true
    }
}

/**
 * Formatting string to phone UI style;
 * UI style variant: +_ ___ ___ __ __
 * +79999999999 -> +7 999 999 99 99
 */
public fun String.phoneToUiStyle(): String {
    val mask = defaultPhoneMask()
    // Spaces are removed first so the mask places the digits itself, e.g. "+7 999 999 99 99" comes
    // back out as the same string.
    mask.insertFront(toPhoneServerStyle())
    return mask.toString()
}

/**
 * Formatting string to phone server style by trimming it and removing spaces;
 * Server style variant: +79999999999
 * +7 999 999 99 99 -> +79999999999
 */
internal fun String.toPhoneServerStyle(): String {
    // Only spaces are removed. Dashes, brackets and other separators are kept.
    val trimmedPhoneNumber = trim()
    return trimmedPhoneNumber
        .replace(" ", "")
}
