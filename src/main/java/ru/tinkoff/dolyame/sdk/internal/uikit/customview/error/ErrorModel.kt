package ru.tinkoff.dolyame.sdk.internal.uikit.customview.error

/**
 * What the activity's error screen shows: whether it is visible, the partner icon, and its
 * ready check, retry and close actions.
 */
internal data class ErrorModel(
    val errorScreenVisible: Boolean,
    val iconUrl: String?,
    val isReady: (() -> Boolean)?,
    val onRetry: (() -> Unit)?,
    val onClose: (() -> Unit)?,
)
