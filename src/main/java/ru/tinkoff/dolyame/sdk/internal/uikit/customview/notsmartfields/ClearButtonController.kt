/*
 * Adds a clear button to a DolyameSmartInputLayout and shows it only while the layout is enabled
 * and its edit text has focus and holds text. attach must run first, because it sets the lateinit
 * layout and button that updateVisibility and both listeners read. It then registers a focus
 * listener and a text watcher that both call updateVisibility, and adds the button to the right
 * container.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.customview.notsmartfields

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import ru.tinkoff.dolyame.sdk.internal.LayoutIds

internal class ClearButtonController(
    @DrawableRes internal val clearIconRes: Int
) {
    lateinit var clearButton: ImageView
    private lateinit var smartInputLayout: DolyameSmartInputLayout

    fun attach(smartInputLayoutToAttach: DolyameSmartInputLayout) {
        smartInputLayout = smartInputLayoutToAttach

        // Inflated with attachToRoot false, so inflate returns the button itself for the cast; the
        // button is added to the container later.
        clearButton = LayoutInflater.from(smartInputLayout.context)
            .inflate(LayoutIds.dolyame_sf_clear_button, smartInputLayout.rightBaublesContainer, false) as ImageView

        clearButton.run {
            setImageResource(clearIconRes)
            setOnClickListener { clearText(it) }
        }

        smartInputLayout.binding.textInputLayout.focusListeners.add(ClearButtonFocusListener(this))
        smartInputLayout.editText.addTextChangedListener(TextChangedWatcher(ClearButtonTextListener(this)))
        smartInputLayout.rightBaublesContainer.addView(clearButton)

        // Sets the initial visibility, because no focus or text event has fired yet.
        updateVisibility(clearButton)
    }

    fun updateVisibility(clear: ImageView) {
        val value = if (smartInputLayout.isEnabled) {
            if (smartInputLayout.editText.hasFocus()) {
                if (!smartInputLayout.editText.text.isNullOrEmpty()) View.VISIBLE else View.GONE
            } else {
                View.GONE
            }
        } else {
            View.GONE
        }
        clear.visibility = value
    }

    private fun clearText(v: View) {
        smartInputLayout.editText.setText(null)
    }
}
