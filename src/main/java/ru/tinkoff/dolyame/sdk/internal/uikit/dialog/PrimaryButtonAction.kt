/*
 * Calls the dialog's onPrimaryClick at press time and does nothing when it is null.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.dialog

internal class PrimaryButtonAction(
    private val dialog: GeneralErrorDialog,
): () -> Unit
{
    override fun invoke() {
        dialog.onPrimaryClick?.invoke()
    }
}
