/*
 * A vertical card-form field for the expiration date that inflates its own binding and attaches a
 * watcher that shows the hint only while the input is empty. Callers can install digit-only,
 * length-limited filters, lock the field, switch the label between error and normal colours, focus
 * the input with the keyboard, and push in text without redundant updates.
 */
package com.yandex.pay.base.presentation.views.cardbinding

import android.content.Context
import android.os.Build
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.yandex.pay.base.databinding.ExpirationDateInputBinding
import com.yandex.pay.base.presentation.views.keyboard.KeyboardController
import com.yandex.pay.base.utils.setLockedButAlwaysDisableIsClickable
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.setLocked
import java.util.Locale

internal class ExpirationDateInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {
    /**
     * The layout is inflated with this view as its parent, so its children attach directly to this
     * LinearLayout.
     */
    val binding: ExpirationDateInputBinding = ExpirationDateInputBinding.inflate(LayoutInflater.from(context), this)

    private var textFieldValue: String
        get() = binding.expirationDateInput.text?.toString().orEmpty()
        set(value) = binding.expirationDateInput.setText(value)

    init {
        orientation = VERTICAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        // This sets the hint for the initial text, because the watcher added next reacts only to
        // later edits.
        binding.expirationDateHint.isVisible = binding.expirationDateInput.text.isEmpty()
        binding.expirationDateInput.addTextChangedListener(
            ExpirationDateTextWatcher(binding)
        )
    }

    /**
     * This replaces any existing filters, so earlier filters are lost; input is then limited to
     * digits and at most four characters.
     */
    fun setInputFilters() {
        binding.expirationDateInput.apply {
            filters = buildList<InputFilter> {
                add(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        DigitsKeyListener.getInstance(Locale.getDefault())
                    } else {
                        DigitsKeyListener()
                    }
                )
                add(InputFilter.LengthFilter(EXPIRATION_DATE_MAX_LENGTH))
            }.toTypedArray()
        }
    }

    fun setLocked(isLocked: Boolean) {
        binding.expirationDateLabel.setLockedButAlwaysDisableIsClickable(isLocked)
        binding.expirationDateInput.setLocked(isLocked)
    }

    /**
     * The label colour is reset and then painted negative; the result is true when the text is
     * non-blank, so "12" gives true and "" gives false.
     */
    fun showError(): Boolean {
        hideError()
        val isInvalid: Boolean = textFieldValue.isNotBlank()
        binding.expirationDateLabel.setTextColor(
            ResourcesCompat.getColor(resources, R.color.ypay_text_negative, context.theme)
        )
        return isInvalid
    }

    /**
     * Focus is requested before the keyboard is shown, so the keyboard targets this input.
     */
    fun gainFocus() {
        with(binding.expirationDateInput) {
            requestFocus()
            KeyboardController.show(this)
        }
    }

    /**
     * Identical text is skipped because setText would fire the watcher again and move the cursor,
     * so echoing the current value back does nothing.
     */
    internal fun setTextIfNew(text: String) {
        if (binding.expirationDateInput.text.toString() != text) {
            binding.expirationDateInput.setText(text)
        }
    }

    fun hideError() {
        binding.expirationDateLabel.setTextColor(
            ResourcesCompat.getColor(resources, R.color.ypay_text_secondary, context.theme)
        )
    }

    private companion object {
        const val EXPIRATION_DATE_MAX_LENGTH = 4
    }
}
