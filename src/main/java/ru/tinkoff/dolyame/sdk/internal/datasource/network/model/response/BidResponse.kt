/*
 * Describes the JSON body of a bid response, which kotlinx.serialization turns into one immutable
 * value.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The bid id is read from the "app_id" key. A missing stage becomes UNKNOWN, and missing optional
 * fields become null, but a missing link, publicKey or terminal makes decoding fail.
 */
@Serializable
internal data class BidResponse(
    @SerialName("app_id") val bidId: String,
    val stage: BidStageRemote = BidStageRemote.UNKNOWN,
    val link: String,
    val customerKey: String? = null,
    val publicKey: String,
    val terminal: String,
    val autofill: AutofillRemote? = null,
    val scoring: ScoringRemote? = null,
    val paymentInfo: List<PaymentRemote>? = null,
    val cards: List<CardRemote>? = null,
    val values: BidResponseValuesRemote? = null,
    val rejectionInfo: Map<String, String>? = null,
)
