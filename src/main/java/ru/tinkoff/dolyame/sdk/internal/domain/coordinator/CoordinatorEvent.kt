package ru.tinkoff.dolyame.sdk.internal.domain.coordinator

/** How the flow ended; ResultCollector turns it into the activity's result. */
internal sealed class CoordinatorEvent

internal object BidSuccessEvent : CoordinatorEvent()

internal object BidFailedEvent : CoordinatorEvent()

/** The flow was left before the bid finished; error is what stopped it, if known. */
internal class BidNotCompleted(val error: Throwable?) : CoordinatorEvent()
