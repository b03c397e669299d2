/*
 * A success-level event tagged "info" with code "close". Unlike BidCreatedEvent, its message
 * naming the stage is fixed once at construction.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.events

import ru.tinkoff.dolyame.sdk.internal.model.BidStage

internal class SdkClosedEvent(stage: BidStage) : LogEvent() {
    private val level = EventType.Success
    override val tag: String = "info"
    override val message: String = "SDK closed, stage: $stage"
    override val code: String = "close"

    override val type: EventType
        get() = level
}
