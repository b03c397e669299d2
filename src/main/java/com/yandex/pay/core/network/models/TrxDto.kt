/*
 * Models a serialized transaction record keyed by a TransactionId.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.transaction.TransactionId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only action, action_url and reason_code default to null, so payloads may omit them; decoding
 * needs the other three keys.
 */
@Serializable
internal class TrxDto(
    val version: Int,
    val status: String,
    @SerialName(value = "transaction_id")
    val transactionId: TransactionId,
    val action: String? = null,
    @SerialName(value = "action_url")
    val actionUrl: String? = null,
    @SerialName(value = "reason_code")
    val reasonCode: String? = null,
)
