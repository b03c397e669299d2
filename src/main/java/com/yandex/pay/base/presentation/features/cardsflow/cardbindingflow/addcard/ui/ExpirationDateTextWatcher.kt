/*
 * Tracks whether the last edit of the expiry date field added characters, then has the view model
 * format the editable in place and receive the resulting text.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui

import android.text.Editable
import android.text.TextWatcher
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.AddCardBaseViewModel

internal class ExpirationDateTextWatcher(
    private val viewModel: AddCardBaseViewModel<*>
) : TextWatcher {
    private var isInserting = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // For example, typing one digit gives count 1 and before 0, so this is true; a backspace
        // gives count 0 and before 1, so it is false.
        isInserting = count > before
    }

    override fun afterTextChanged(editable: Editable) {
        // Formatting changes the editable before it is read, so the next call receives the
        // formatted date.
        viewModel.formatExpireDate(editable, isInserting)
        viewModel.onExpirationDateChanged(editable.toString())
    }
}
