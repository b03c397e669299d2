/*
 * After each edit, the hint is shown when the text is null or empty and hidden otherwise; the
 * other two callbacks do nothing.
 */
package com.yandex.pay.base.presentation.views.cardbinding

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.yandex.pay.base.databinding.ExpirationDateInputBinding

internal class ExpirationDateTextWatcher(
    private val binding: ExpirationDateInputBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* no op */
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /* no op */
    }

    override fun afterTextChanged(s: Editable?) {
        binding.expirationDateHint.isVisible = s.isNullOrEmpty()
    }
}
