/*
 * Immutable record of one bid: its ids, link and keys, stage, optional autofill and client data,
 * scoring result, payment schedules, cards and rejection texts.
 */
package ru.tinkoff.dolyame.sdk.internal.model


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
    val paymentInfo: List<PaymentSchedule>,
    val cards: List<Card>,
    val rejectionInfo: Map<String, String>,
)
