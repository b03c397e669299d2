/*
 * Turns a finishing CoordinatorEvent into the activity's result and then closes the activity. The
 * outcome is encoded as a KEY_STATE integer, with KEY_ERROR added for an incomplete bid.
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint

import android.app.Activity
import android.content.Intent
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.BidFailedEvent
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.BidNotCompleted
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.BidSuccessEvent
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.CoordinatorEvent

internal class ResultCollector(private val activity: DolyameActivity) : suspend (CoordinatorEvent) -> Unit {
    override suspend fun invoke(event: CoordinatorEvent) {
        val data = Intent()
        when (event) {
            is BidSuccessEvent -> data.putExtra("KEY_STATE", 1)
            BidFailedEvent -> data.putExtra("KEY_STATE", 4)
            is BidNotCompleted -> {
                data.putExtra("KEY_STATE", 3)
                data.putExtra("KEY_ERROR", event.error)
            }
        }
        // RESULT_OK is set for every outcome, including failures, so callers must read KEY_STATE
        // to tell them apart: for example, BidFailedEvent yields RESULT_OK with KEY_STATE 4.
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }
}
