/*
 * Wraps the raw card number string in a serializable inline value type.
 */
package com.yandex.pay.base.presentation.views.cardbinding.contract

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class CardNumber(
    val value: String
)
