/*
 * Shows an error dialog on the current activity and suspends the caller until the user answers. A
 * primary click gives ResultConfirmed, a secondary click gives ResultCancelled and a dismissal
 * gives ResultError. The coordinator also watches the activity's lifecycle. When a finishing
 * activity is destroyed, it closes the last shown dialog and stops observing. The dialog field is
 * the only state shared between showDialog and onStateChanged.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl.coordinator

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.tinkoff.dolyame.sdk.internal.di.api.ActivityProvider
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.CoordinatorResult
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.ResultCancelled
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.ResultConfirmed
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.ResultError
import ru.tinkoff.dolyame.sdk.internal.domain.repository.ConfigRepository
import ru.tinkoff.dolyame.sdk.internal.model.accessIconPath
import ru.tinkoff.dolyame.sdk.internal.uikit.dialog.GeneralErrorDialog

/**
 * Показывает диалог ошибки.
 *
 * [showDialog] возвращает [CoordinatorResult], чтобы вызывающий мог выбрать следующий шаг.
 */
internal class ErrorDialogCoordinator(
    private val configRepository: ConfigRepository,
    private val activityProvider: ActivityProvider
) : LifecycleEventObserver {

    /**
     * Holds the most recently shown dialog. Each showDialog call overwrites it, and nothing clears
     * it after the user answers.
     */
    var dialog: GeneralErrorDialog? = null

    /**
     * Read from the config on first use, then reused for every dialog this instance shows.
     */
    private val dialogTitle: String by lazy {
        configRepository.config.accessIconPath
    }

    suspend fun showDialog(): CoordinatorResult {
        // Throws if the provider has no activity, and throws a ClassCastException if the activity
        // is not an AppCompatActivity.
        val activity = requireNotNull(activityProvider.getActivityUnsafe()) as AppCompatActivity
        // Registered before the dialog is shown, so destruction can close it. Repeat registrations
        // of the same observer are ignored by the lifecycle registry.
        activity.lifecycle.addObserver(this)
        // Each callback checks cont.isActive, so only the first answer resumes the caller. A later
        // callback, such as a dismissal after a click, is ignored instead of resuming twice.
        return suspendCancellableCoroutine { cont ->
            val newDialog = GeneralErrorDialog(dialogTitle, activity).apply {
                // Resumes first, then closes the dialog. If closing also fires onDismiss, the
                // isActive check keeps ResultConfirmed.
                onPrimaryClick = {
                    if (cont.isActive) cont.resume(ResultConfirmed)
                    dismissDirectly()
                }
                // Does not close the dialog here, unlike the primary click.
                onSecondaryClick = {
                    if (cont.isActive) cont.resume(ResultCancelled)
                }
                onDismiss = {
                    if (cont.isActive) cont.resume(ResultError)
                }
            }
            this.dialog = newDialog
            newDialog.show()
        }
    }

    /**
     * Uses the provider's current activity, not source. A destroy that is not finishing, such as a
     * configuration change, keeps both the dialog and the observer.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            val activity = requireNotNull(activityProvider.getActivityUnsafe()) as AppCompatActivity
            if (activity.isFinishing) {
                dialog?.dismissDirectly()
                activity.lifecycle.removeObserver(this)
            }
        }
    }
}
