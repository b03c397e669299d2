/*
 * Response wrapper requiring an "order" field, decoded into GetOrderByUrlDetailsDto.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal class GetOrderByUrlResponseDto(
    val order: GetOrderByUrlDetailsDto,
)
