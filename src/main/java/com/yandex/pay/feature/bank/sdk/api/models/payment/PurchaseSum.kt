package com.yandex.pay.feature.bank.sdk.api.models.payment

import java.math.BigDecimal

/**
 * The sum of a purchase handed to the bank SDK: the amount and its currency.
 */
internal data class PurchaseSum(
    val amount: BigDecimal,
    val currency: BankCurrencyCode,
)
