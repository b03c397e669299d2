/*
 * Wraps the required TrxDto found under the transaction key of the response.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal class StartTrxResponseDto(
    val transaction: TrxDto,
)
