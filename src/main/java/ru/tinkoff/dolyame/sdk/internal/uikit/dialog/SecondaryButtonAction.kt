/*
 * Calls the dialog's onSecondaryClick at press time and does nothing when it is null.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.dialog

internal class SecondaryButtonAction(
    private val dialog: GeneralErrorDialog,
): () -> Unit
{
    override fun invoke() {
        dialog.onSecondaryClick?.invoke()
    }
}
