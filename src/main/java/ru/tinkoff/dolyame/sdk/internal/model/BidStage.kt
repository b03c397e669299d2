package ru.tinkoff.dolyame.sdk.internal.model

/**
 * The stage of a bid, in the order of BidStageRemote; FlowCoordinator routes by ordinal.
 */
internal enum class BidStage {
    FILLING,
    PAYMENT,
    NEW,
    REJECTED,
    CANCELED,
    PAYMENT_FAIL,
    PAID,
    ATTACH,
    ATTACH_SUCCESS,
    INSTALLMENT,
    PAYMENT_WITHOUT_INSTALLMENT,
    ERROR_TIMEOUT,
    REJECTED_LIMIT_DETAILED,
    REJECTED_LIMIT,
    REJECTED_OVERDUE,
    REJECTED_QUANTITIES,
    UNKNOWN,
}
