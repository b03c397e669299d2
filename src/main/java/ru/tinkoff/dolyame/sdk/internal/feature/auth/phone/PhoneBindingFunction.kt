/*
 * Builds the phone screen binding from an inflated root by looking up the continue button, the
 * overlay and the phone input in that order. The first lookup that returns null ends the chain,
 * and its id is used to name the view in the thrown NullPointerException.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.auth.phone

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import ru.tinkoff.dolyame.sdk.internal.ViewIds
import ru.tinkoff.dolyame.sdk.internal.databinding.DolyameFragmentPhoneBinding
import ru.tinkoff.dolyame.sdk.internal.uikit.customview.DolyameLoadingButton
import ru.tinkoff.dolyame.sdk.internal.uikit.customview.notsmartfields.DolyameSmartInputLayout

internal object PhoneBindingFunction : (View) -> DolyameFragmentPhoneBinding {

    override fun invoke(view: View): DolyameFragmentPhoneBinding {
        // Holds the id of the view being looked up, reported if it is missing
        var id = ViewIds.button_continue
        val button: DolyameLoadingButton? = ViewBindings.findChildViewById(view, id)
        if (button != null) {
            id = ViewIds.overlay
            val overlay: View? = ViewBindings.findChildViewById(view, id)
            if (overlay != null) {
                id = ViewIds.sil_phone_number
                val silPhoneNumber: DolyameSmartInputLayout? = ViewBindings.findChildViewById(view, id)
                if (silPhoneNumber != null) {
                    // The root is cast to FrameLayout, so a layout whose root is another view type
                    // fails here with a ClassCastException instead.
                    return DolyameFragmentPhoneBinding(view as FrameLayout, button, overlay, silPhoneNumber)
                }
            }
        }
        // The id still holds the lookup that failed; for example, if the overlay is missing, the
        // message names ViewIds.overlay rather than the button.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
