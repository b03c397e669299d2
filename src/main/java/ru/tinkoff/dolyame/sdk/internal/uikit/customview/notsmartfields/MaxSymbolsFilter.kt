package ru.tinkoff.dolyame.sdk.internal.uikit.customview.notsmartfields

import android.text.InputFilter
import android.text.Spanned

/** Фильтр примерного количества допустимых символов. Некоторые эмоджи имеют в составе количество символов больше, чем видимых глифов. */
internal class MaxSymbolsFilter(val editText: StateEditText) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        if (editText.maxSymbols <= 0) {
            return null
        }
        val removeCount = dend - dstart
        val addCount = end - start
        // Length of dest once the replaced range is removed.
        val dlen = dest.length - removeCount
        // For example, max 10, dest length 8, nothing replaced, 5 chars inserted: keepCount is 2,
        // so only the first 2 chars are kept.
        val keepCount = editText.maxSymbols - dlen
        return if (keepCount <= 0) {
            ""
        } else if (keepCount >= addCount) {
            null // keep original
        } else {
            val cut = start + keepCount
            // A cut that would end on a high surrogate drops it too, so a surrogate pair is never
            // split.
            if (Character.isHighSurrogate(source[cut - 1])) {
                // keepCount can't end with high surrogate
                if (cut - 1 == start) {
                    return "" // result is only high surrogate - ignore it all
                }
                return source.subSequence(start, cut - 1)
            }
            source.subSequence(start, cut)
        }
    }
}
