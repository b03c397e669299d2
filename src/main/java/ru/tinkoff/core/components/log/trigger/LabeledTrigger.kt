/*
 * Wraps a delegate trigger and ties it to a labeled ReportSession. start only remembers the
 * action. The action runs only when requestSync is called, which first starts the session.
 */
package ru.tinkoff.core.components.log.trigger

import android.content.Context
import ru.tinkoff.core.components.log.ReportState
import ru.tinkoff.core.components.log.SyncRegistry
import ru.tinkoff.core.components.log.settings.LogSettings
import ru.tinkoff.core.components.log.settings.SharedPrefsSettings
import ru.tinkoff.core.components.log.settings.StubSettings

internal class LabeledTrigger(
    private val delegate: LogTrigger,
    internal val label: String,
    settings: LogSettings
) : LogTrigger {

    companion object {
        fun newInstance(context: Context, label: String): LabeledTrigger {
            // Backoff trigger that first retries after 30 s with no cooldown and stops
            // rescheduling after a success.
            val splunkBackoffTrigger = BackoffTrigger(
                30_000L,
                0L,
                StubSettings(),
                oneShot = true
            )
            return LabeledTrigger(
                splunkBackoffTrigger,
                label,
                SharedPrefsSettings(context)
            ).also {
                // Registers the new instance with SyncRegistry before returning it.
                SyncRegistry.register(it)
            }
        }
    }

    override val mode = ReportState.ReportSession(label, settings)

    private var pendingAction: (() -> Unit)? = null

    override fun onError() {
        delegate.onError()
    }

    override fun onSuccess() {
        // The session is finished before the delegate records success; with a oneShot delegate no
        // further timer runs.
        mode.finish()
        delegate.onSuccess()
    }

    /**
     * Does nothing beyond mode.start() if start was never called.
     */
    fun requestSync() {
        // Get to `start` state
        mode.start()
        // Trigger action
        pendingAction?.let {
            // The action is handed to the delegate so that its onError can retry it later. The
            // timer started here is cancelled at once, and the action then runs immediately on the
            // calling thread.
            delegate.start(it)
            delegate.stop()
            it()
        }
    }

    override fun start(function: () -> Unit) {
        pendingAction = function
    }

    override fun stop() {
        delegate.stop()
    }
}
