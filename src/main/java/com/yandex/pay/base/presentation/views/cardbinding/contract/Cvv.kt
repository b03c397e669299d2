/*
 * Wraps the raw CVV string in a serializable inline value type.
 */
package com.yandex.pay.base.presentation.views.cardbinding.contract

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class Cvv(
    val value: String
)
