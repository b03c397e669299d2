/*
 * Holds one cashback spending-limit record that kotlinx.serialization decodes, mapping snake_case
 * JSON keys onto properties.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.api.Currency
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Period bounds, limit and spent amounts stay raw strings; nothing here parses or compares them.
 */
@Serializable
internal class CashbackLimitsDto(
    @SerialName("period_start")
    val periodStart: String,
    @SerialName("period_end")
    val periodEnd: String,
    @SerialName("spending_limit")
    val spendingLimit: String,
    @SerialName("spent")
    val spent: String,
    @SerialName("currency")
    val currency: Currency,
)
