/*
 * Discount with an id, a string amount and a description, none of them nullable.
 */
package com.yandex.pay.base.core.models.renderdetails

internal data class Discount(
    val id: String,
    val amount: String,
    val description: String,
)
