/*
 * Cashback details decoded from JSON by kotlinx.serialization, with every amount kept as a string
 * rather than a number.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only cashback_limits may be missing from the JSON, and it then becomes null.
 */
@Serializable
internal class CashbackDto(
    @SerialName("amount")
    val amount: String,
    @SerialName("category")
    val category: String,
    @SerialName("cashback_limits")
    val cashbackLimits: CashbackLimitsDto? = null,
    @SerialName("yabank_amount")
    val yaBankAmount: String,
    @SerialName("total_cashback_amount")
    val totalCashbackAmount: String
)
