package com.yandex.pay.base.core.models.renderdetails

/**
 * The item's supplier as the receipt names it; every field may be absent.
 */
data class Supplier(
    val name: String?,
    val inn: String?,
    val phones: List<String>?,
)
