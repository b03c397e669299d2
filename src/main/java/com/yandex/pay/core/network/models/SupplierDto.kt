/*
 * Supplier model whose inn, name and phones are all optional and default to null.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal class SupplierDto(
    val inn: String? = null,
    val name: String? = null,
    val phones: List<String>? = null,
)
