package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

/**
 * Formats the typed card number in groups of four digits. Returns null for input that is not a
 * card number: a character other than a digit or a space, or more digits than the number's
 * network allows.
 */
internal class CardInputFormatter(private val controller: CardInputController) {

    fun format(input: String): String? {
        val digits = input.replace(" ", "")
        if (digits.any { !it.isDigit() }) return null
        if (digits.length > controller.lookup(digits).pattern.validLengths.max()) return null
        return digits.chunked(GROUP).joinToString(" ")
    }

    private companion object {
        const val GROUP = 4
    }
}
