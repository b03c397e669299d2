/*
 * Body of a request to bind a new card, written to JSON under snake_case keys.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * As a data class it gets value equality and copy; regionId is its only numeric field.
 */
@Serializable
internal data class NewCardBindingRequestDto(
    @SerialName("card_data_encrypted")
    val cardDataEncrypted: String,
    @SerialName("hash_algo")
    val hashAlgorithm: String,
    @SerialName("service_token")
    val serviceToken: String,
    @SerialName("region_id")
    val regionId: Int,
)
