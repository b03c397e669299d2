package com.yandex.pay.base.core.models.renderdetails

/**
 * The money transfer operator of an agent's receipt; every field may be absent.
 */
data class TransferOperator(
    val inn: String?,
    val name: String?,
    val address: String?,
    val phones: List<String>?,
)
