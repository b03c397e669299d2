/*
 * Coupon code value with an optional status and description.
 */
package com.yandex.pay.base.core.models.renderdetails

/**
 * This is not a data class, so two equal coupons are not equal.
 */
internal class Coupon(
    val value: String,
    val status: String?,
    val description: String?,
)
