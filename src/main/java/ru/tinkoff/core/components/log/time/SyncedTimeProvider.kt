/*
 * Gives log timestamps corrected against server time, falling back to the local clock from
 * DefaultTimeProvider until a sync succeeds. init schedules one sync through timerFactory after
 * INITIAL_DELAY. The sync stores the server millis together with the elapsed real-time reading
 * taken at that moment. Later timestamps add the elapsed time since then to the server millis. If
 * the request throws, state stays IdleState and the error goes to onError.
 */
package ru.tinkoff.core.components.log.time

import java.util.Date
import ru.tinkoff.core.components.log.TimerScheduler
import ru.tinkoff.core.components.log.time.api.TimeRequest

internal class SyncedTimeProvider(
    private val timeRequest: TimeRequest,
    private val timerFactory: TimerScheduler
) : DefaultTimeProvider() {

    companion object {
        const val INITIAL_DELAY = 3000L
    }

    @Volatile
    private var state: State = State.IdleState
        set(value) {
            field = value
        }

    override val timestamp: Timestamp
        get() = when (val currentState = state) {
            State.IdleState -> super.timestamp
            is State.SyncedState -> currentState.toTimestamp(
                TimeProvider.HOLDER.instance().elapsedRealTime()
            )
        }

    override fun init(onError: (Exception) -> Unit) {
        // The sync is delayed by 3000 ms; until then, and after a failure, timestamps come from
        // super.
        timerFactory.startTimer(INITIAL_DELAY) {
            try {
                val timeResponse = timeRequest.execute()
                state = State.SyncedState(
                    serverMillis = timeResponse.milliseconds,
                    elapsedAtSync = TimeProvider.HOLDER.instance().elapsedRealTime()
                )
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    internal sealed class State {
        object IdleState : State()
        class SyncedState(
            private val serverMillis: Long,
            private val elapsedAtSync: Long
        ) : State() {
            fun toTimestamp(elapsedRealTime: Long): Timestamp {
                // Server time plus the elapsed time since sync, e.g. serverMillis 1_000_000,
                // elapsedAtSync 5_000, now 8_000 gives 1_003_000.
                val time = serverMillis + (elapsedRealTime - elapsedAtSync)
                return Timestamp(
                    Date(time),
                    mapOf("isTimeSynced" to true)
                )
            }
        }
    }
}
