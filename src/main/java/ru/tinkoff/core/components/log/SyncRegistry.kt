package ru.tinkoff.core.components.log

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import ru.tinkoff.core.components.log.trigger.LabeledTrigger

object SyncRegistry {
    /**
     * Generated once on first access and kept for the life of the process.
     */
    internal val sessionId: String by lazy { UUID.randomUUID().toString() }

    /**
     * Copy-on-write lets requestSync iterate while other threads register.
     */
    private val triggers: MutableList<LabeledTrigger> = CopyOnWriteArrayList()

    internal fun register(trigger: LabeledTrigger) {
        triggers.add(trigger)
    }

    /**
     * The function triggers synchronization for the logger
     * registered with the provided [label].
     *
     * @param label Label of the Logger to be triggered;
     * pass null to trigger synchronization for all the Loggers.
     */
    fun requestSync(label: String?) {
        val suitableTriggers = if (label == null) {
            triggers
        } else {
            // An unknown label triggers nothing; every trigger sharing the label is triggered.
            triggers.filter { it.label == label }
        }

        for (trigger in suitableTriggers) {
            trigger.requestSync()
        }
    }
}
