/*
 * Sends each edit of the card number field through the view model's formatter. Accepted results
 * are written back into the field and rejected input is rolled back to the last accepted text. The
 * view model is then told the resulting number.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.AddCardBaseViewModel

internal class CardNumberTextWatcher(
    private val viewModel: AddCardBaseViewModel<*>
) : TextWatcher {
    /**
     * Last formatted value written into the field, used both to restore rejected input and to
     * detect repeated callbacks.
     */
    private var lastText: String = ""

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        val formattedString = viewModel.formatCardNumberContent(editable.toString())
        if (formattedString == null) {
            // Rejected input: restore the last accepted text
            editable.filters = emptyArray<InputFilter>()
            editable.replace(0, editable.length, lastText)
        } else {
            // Writing into the editable fires afterTextChanged again. On that nested pass the
            // formatted text equals lastText, so it returns here, which ends the recursion and
            // avoids notifying the view model twice.
            if (formattedString != lastText) {
                lastText = formattedString
                editable.filters = emptyArray<InputFilter>()
                editable.replace(0, editable.length, formattedString)
            } else {
                return
            }
        }
        viewModel.onCardNumberChanged(formattedString ?: lastText)
    }
}
