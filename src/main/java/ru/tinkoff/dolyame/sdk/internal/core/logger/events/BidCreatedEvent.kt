/*
 * A success-level event tagged "info" with code "create". Its message names the bid stage and is
 * rebuilt from bidStage on every read.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.events

import ru.tinkoff.dolyame.sdk.internal.model.BidStage

internal class BidCreatedEvent(private val bidStage: BidStage) : LogEvent() {
    private val level = EventType.Success
    override val code: String = "create"
    override val message: String
        get() = "Bid created, stage: $bidStage"

    override val tag: String = "info"

    override val type: EventType
        get() = level
}
