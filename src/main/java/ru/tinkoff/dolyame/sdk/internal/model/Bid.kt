package ru.tinkoff.dolyame.sdk.internal.model

import ru.tinkoff.dolyame.sdk.internal.model.RejectionInfo.ButtonInfo

/**
 * customerKey, autofill and client may be null; every other field is always required.
 */
internal data class Bid(
    val bidId: String,
    val link: String,
    val customerKey: String?,
    val publicKey: String,
    val terminalKey: String,
    val stage: BidStage,
    val autofill: Client?,
    val client: Client?,
    val scoring: ApprovalStatus,
    val paymentInfo: List<PaymentInfo>,
    val cards: List<Card>,
    val rejectionInfo: Map<String,ButtonInfo>,
)
