/*
 * A function object that calls dismiss on its error dialog, so any onDismiss override applies.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.dialog

internal class DismissOnCloseAction(
    private val dialog: GeneralErrorDialog,
): () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
