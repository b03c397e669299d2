/*
 * A full-screen error dialog that shows a GeneralErrorView with a logo loaded from imageUrl. Its
 * close, primary and secondary buttons go through action objects to dismiss, onPrimaryClick and
 * onSecondaryClick.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.dialog

import androidx.appcompat.app.AppCompatActivity
import ru.tinkoff.dolyame.sdk.internal.uikit.customview.error.GeneralErrorView

internal class GeneralErrorDialog(
    imageUrl: String,
    context: AppCompatActivity
) : FullScreenDialog(context) {

    var onPrimaryClick: (() -> Unit)? = null

    var onSecondaryClick: (() -> Unit)? = null

    var onDismiss: (() -> Unit)? = null

    init {
        val view: GeneralErrorView = GeneralErrorView(context)
        this.setContentView(view)
        view.setOnCloseClickListener(DismissOnCloseAction(this))
        view.setOnPrimaryButtonClickListener(PrimaryButtonAction(this))
        view.setOnSecondaryButtonClickListener(SecondaryButtonAction(this))
        view.setLogoFromImageUrl(imageUrl)
    }

    fun dismissDirectly() {
        super.dismiss()
    }

    /**
     * When onDismiss is set, it replaces the close entirely, and the callback must call
     * dismissDirectly to actually hide the dialog.
     */
    override fun dismiss() {
        val radix = onDismiss
        if (radix != null) {
            radix()
        } else {
            super.dismiss()
        }
    }
}
