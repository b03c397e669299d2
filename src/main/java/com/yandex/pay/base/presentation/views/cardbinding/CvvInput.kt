/*
 * Wraps the CVV entry field with its label and a hint that a text watcher shows only while the
 * field is empty. Error state is shown by recolouring the label. It is also reported to the
 * optional onError callback: a message on showError and null on hideError. The owning view drives
 * locking, focus with the keyboard, a four-character length limit and change-only text updates.
 */
package com.yandex.pay.base.presentation.views.cardbinding

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.yandex.pay.base.databinding.CvnInputBinding
import com.yandex.pay.base.presentation.views.keyboard.KeyboardController
import com.yandex.pay.base.utils.setLockedButAlwaysDisableIsClickable
import com.yandex.pay.core.design.R as DesignR
import com.yandex.pay.core.design.extensions.setLocked
import com.yandex.pay.core.strings.R as StringsR

internal class CvvInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    val binding: CvnInputBinding = CvnInputBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Receives the error message to display, or null when the error is cleared.
     */
    var onError: ((String?) -> Unit)? = null

    private var textFieldValue: String
        get() = binding.ypayCvnInputText.text.toString()
        set(value) {
            binding.ypayCvnInputText.setText(value)
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        // Sets the starting hint state, because the watcher only reacts to later edits.
        binding.ypayCvnInputTextHint.isVisible = binding.ypayCvnInputText.text.isEmpty()

        binding.ypayCvnInputText.addTextChangedListener(CvvHintWatcher(binding))
    }

    fun showError(): Boolean {
        // Resetting first means onError receives null and then the message. The negative colour
        // and the message are applied whatever the Boolean result, which only tells whether the
        // field has non-blank text.
        hideError()
        return textFieldValue.isNotBlank().apply {
            binding.ypayCvnInputLabel.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    DesignR.color.ypay_text_negative,
                    context.theme
                )
            )
            onError?.invoke(resources.getString(StringsR.string.ypay_addcard_input_cvv_wrong))
        }
    }

    fun hideError() {
        binding.ypayCvnInputLabel.setTextColor(
            ResourcesCompat.getColor(
                resources,
                DesignR.color.ypay_text_secondary,
                context.theme
            )
        )
        onError?.invoke(null)
    }

    fun gainFocus() {
        binding.ypayCvnInputText.run {
            requestFocus()
            // Unlike the card number field, this always shows the keyboard after taking focus.
            KeyboardController.show(this)
        }
    }

    fun setLocked(isLocked: Boolean) {
        binding.ypayCvnInputLabel.setLockedButAlwaysDisableIsClickable(isLocked)
        binding.ypayCvnInputText.setLocked(isLocked)
    }

    fun updateLengthFilter() {
        // Assigning a new array replaces any filters set before, leaving only a limit of four
        // characters.
        binding.ypayCvnInputText.filters = arrayOf(InputFilter.LengthFilter(CVN_4_LENGTH))
    }

    internal fun setTextIfNew(text: String) {
        // The text is compared as is, with no stripping; an equal value skips setText, so the
        // cursor and watchers are left alone.
        if (binding.ypayCvnInputText.text.toString() != text) {
            binding.ypayCvnInputText.setText(text)
        }
    }

    private class CvvHintWatcher(private val binding: CvnInputBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            binding.ypayCvnInputTextHint.isVisible = s.isNullOrEmpty()
        }
    }

    private companion object {
        const val CVN_4_LENGTH = 4
    }
}
