package ru.tinkoff.dolyame.sdk.internal.model

/** The scoring outcome of a bid; NONE when the response carries none. */
internal enum class ApprovalStatus {
    NONE,
    PENDING,
    REJECTED,
    APPROVED,
    TIMEOUT,
}
