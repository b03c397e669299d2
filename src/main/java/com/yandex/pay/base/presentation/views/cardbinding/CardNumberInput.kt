/*
 * Wraps card number entry in two text views: a plain field for typing and a masked field that
 * shows a shortened number. It also holds a label and a hint, and a text watcher keeps the hint
 * visible only while the plain field is empty. The owning view drives error colouring, focus with
 * an optional keyboard, cursor placement, network icon updates and locking. Numbers are written
 * through setCardNumberIfNew, so input that has not changed is not reset.
 */
package com.yandex.pay.base.presentation.views.cardbinding

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.yandex.pay.base.databinding.CardNumberInputBinding
import com.yandex.pay.base.presentation.views.keyboard.KeyboardController
import com.yandex.pay.base.utils.setLockedButAlwaysDisableIsClickable
import com.yandex.pay.core.design.R as DesignR
import com.yandex.pay.core.design.extensions.setLocked

internal class CardNumberInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    val binding: CardNumberInputBinding =
        CardNumberInputBinding.inflate(LayoutInflater.from(context), this)

    private var textFieldValue: String
        get() = binding.ypayPanInputText.text.toString()
        set(value) {
            binding.ypayPanInputText.setText(value)
        }

    /**
     * Reads back only the digits of the masked field, so any mask characters are dropped; it
     * returns an empty string when that field has no text.
     */
    var textFieldValueMasked: String
        get() = binding.ypayPanInputTextMasked.text?.filter { it.isDigit() }?.toString() ?: ""
        set(value) {
            binding.ypayPanInputTextMasked.setText(value)
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        // Sets the starting hint state, because the watcher added below only reacts to later
        // edits.
        binding.ypayPanInputTextHint.isVisible = binding.ypayPanInputText.text.isEmpty()

        binding.ypayPanInputText.addTextChangedListener(CardNumberHintWatcher(binding))
    }

    fun updateCardTypeView(@DrawableRes image: Int) {
        // The network image goes on the start side of both fields, so it stays visible whichever
        // field is shown.
        binding.ypayPanInputText.setCompoundDrawablesRelativeWithIntrinsicBounds(image, 0, 0, 0)
        binding.ypayPanInputTextMasked.setCompoundDrawablesRelativeWithIntrinsicBounds(image, 0, 0, 0)
    }

    fun showError(): Boolean {
        hideError()
        // The label takes the negative colour whatever the result; the returned Boolean only
        // reports whether the plain field holds non-blank text.
        return textFieldValue.isNotBlank().apply {
            binding.ypayPanInputLabel.setTextColor(
                ResourcesCompat.getColor(resources, DesignR.color.ypay_text_negative, context.theme)
            )
        }
    }

    fun hideError() {
        binding.ypayPanInputLabel.setTextColor(
            ResourcesCompat.getColor(resources, DesignR.color.ypay_text_secondary, context.theme)
        )
    }

    /**
     * Focus is requested first, so the keyboard, when shown, attaches to this field.
     */
    fun gainFocus(showKeyboard: Boolean = true) {
        binding.ypayPanInputText.run {
            requestFocus()
            if (showKeyboard) {
                KeyboardController.show(this)
            }
        }
    }

    fun moveCursor() {
        binding.ypayPanInputText.run {
            text?.let {
                // Placing the selection at the text length puts the cursor after the last
                // character.
                setSelection(it.length)
            }
        }
    }

    internal fun setCardNumberIfNew(text: String) {
        // Spaces are stripped before comparing, so a formatted value like 4111 1111 matches
        // 41111111. In that case setText, which would reset the cursor and fire the text watchers
        // again, is skipped.
        if (binding.ypayPanInputText.text.toString().replace(" ", "") != text) {
            binding.ypayPanInputText.setText(text)
        }
    }

    fun setLocked(isLocked: Boolean) {
        binding.ypayPanInputLabel.setLockedButAlwaysDisableIsClickable(isLocked)
        binding.ypayPanInputText.setLocked(isLocked)
        binding.ypayPanInputTextMasked.setLocked(isLocked)
    }

    private class CardNumberHintWatcher(private val binding: CardNumberInputBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            binding.ypayPanInputTextHint.isVisible = s.isNullOrEmpty()
        }
    }
}
