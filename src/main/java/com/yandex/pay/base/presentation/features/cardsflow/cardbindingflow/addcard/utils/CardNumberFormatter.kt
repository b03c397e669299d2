/*
 * Formats an expiry date field in place while the stored text stays plain digits. A lone first
 * digit that cannot begin a month is zero-padded. A replacement span on the second character then
 * draws it followed by " / ", so "0525" shows as "05 / 25". formatContent is the entry point and
 * must run after each edit, because it rebuilds the span from scratch.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.text.Spanned
import android.text.style.ReplacementSpan

internal class CardNumberFormatter {

    internal companion object {
        private const val EDITABLE_FLAG = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    }

    fun formatContent(editable: Editable, shouldMoveFirstDigit: Boolean) {
        // getNumericValue is above 1 for digits 2–9, so typing 5 becomes "05". A 0 or a 1 stays,
        // because either can begin a two-digit month. Letters also pass this check, since their
        // numeric values are 10 or more.
        if (shouldMoveFirstDigit && editable.length == 1 && Character.getNumericValue(editable[0]) > 1) {
            moveFirstDigitToEnd(editable)
        }
        // Old spans are removed before a new one is added so that repeated edits never stack
        // separators; only spans of this class are touched.
        val spans = editable.getSpans(0, editable.length, SlashSpacingSpan::class.java)
        spans.forEach { editable.removeSpan(it) }
        insertSpacerSpan(editable)
    }

    private fun insertSpacerSpan(editable: Editable) {
        // The span covers only index 1, so it needs at least two characters. With "05" the
        // separator is drawn after the 5 and before any year digits.
        if (2 <= editable.length) {
            editable.setSpan(
                SlashSpacingSpan(),
                1,
                2,
                EDITABLE_FLAG
            )
        }
    }

    // A single digit that cannot start a month gets a leading zero.
    private fun moveFirstDigitToEnd(editable: Editable) {
        val firstChar = editable[0]
        // The replace comes before the append so that the digit ends up second, as in "5" → "0" →
        // "05".
        editable.replace(0, 1, "0")
        editable.append(firstChar)
    }

    // Draws the spanned character followed by a " / " separator.
    private class SlashSpacingSpan : ReplacementSpan() {
        /**
         * This buffer is reused by every draw call and cleared first each time, so no new string
         * is built per frame.
         */
        private val buffer = StringBuilder()

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            with(buffer) {
                setLength(0)
                append(text.subSequence(start, end)).append(" / ")
            }
            canvas.drawText(buffer, 0, buffer.length, x, y.toFloat(), paint)
        }

        /**
         * The width matches what draw renders: the covered text plus a space, a slash and a space,
         * truncated to Int.
         */
        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int =
            (paint.measureText(" ", 0, 1) +
                    paint.measureText("/", 0, 1) +
                    paint.measureText(" ", 0, 1) +
                    paint.measureText(text, start, end)).toInt()
    }
}
