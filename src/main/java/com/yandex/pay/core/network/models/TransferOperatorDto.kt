/*
 * Serializable model of a transfer operator's contact details.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so absent JSON keys still decode.
 */
@Serializable
internal class TransferOperatorDto(
    val inn: String? = null,
    val name: String? = null,
    val address: String? = null,
    val phones: List<String>? = null,
)
