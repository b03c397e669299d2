/*
 * Wraps a single main button in a bottom bar. The click listener is registered once and forwards
 * to a stored callback, so callers can swap or clear the handler without touching the button. The
 * title lives inside the button's state object. updateButton applies the button state first, then
 * the title, then the callback.
 */
package com.yandex.pay.base.presentation.views.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.yandex.pay.base.databinding.BottomBarBinding
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.core.widgets.buttons.MainButtonState

class ButtonBottomBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: BottomBarBinding =
        BottomBarBinding.inflate(LayoutInflater.from(context), this, true)

    private var mainButtonClick: (() -> Unit)? = null

    init {
        // The listener forwards to mainButtonClick and does nothing while the callback is null.
        binding.ypayButton.setOnClickListener(::onMainButtonClicked)
        // Makes accessibility services report this view as a Button.
        binding.ypayButton.setAccessibilityNodeClass(Button::class.java)
    }

    private fun onMainButtonClicked(view: View) {
        mainButtonClick?.invoke()
    }

    var mainButtonTitle: String
        get() = binding.ypayButton.state.titleText
        set(value) {
            // The copy replaces only titleText and keeps every other field of the current state.
            binding.ypayButton.state = binding.ypayButton.state.copy(titleText = value)
        }

    var onMainButtonClick: (() -> Unit)?
        get() = mainButtonClick
        set(value) { mainButtonClick = value }

    fun updateButton(
        state: MainButtonState.ButtonState,
        title: String,
        onClick: (() -> Unit)?
    ) {
        binding.ypayButton.updateState(state)
        // The title is copied onto the state that updateState has just applied, so this call has
        // to come after it.
        mainButtonTitle = title
        onMainButtonClick = onClick
    }
}
