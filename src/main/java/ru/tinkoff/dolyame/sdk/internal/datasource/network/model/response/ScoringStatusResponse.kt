/*
 * Maps the lowercase JSON scoring statuses onto enum constants.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any other status string fails decoding, since no fallback constant exists.
 */
@Serializable
internal enum class ScoringStatusResponse {
    @SerialName("pending")
    PENDING,

    @SerialName("rejected")
    REJECTED,

    @SerialName("approved")
    APPROVED,

    @SerialName("timeout")
    TIMEOUT,
}
