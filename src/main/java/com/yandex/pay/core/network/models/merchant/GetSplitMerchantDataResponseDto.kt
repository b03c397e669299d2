/*
 * Response model for split merchant data, decoded from JSON with the snake_case key
 * split_merchant_id.
 */
package com.yandex.pay.core.network.models.merchant

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetSplitMerchantDataResponseDto(
    @SerialName("split_merchant_id")
    val splitMerchantId: String,
    private val name: String,
) {
    companion object
}
