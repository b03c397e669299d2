/*
 * Nineteen currency codes, in the same order as base.api.Currency's constants.
 */
package com.yandex.pay

public enum class PaymentCurrency {
    RUB,
    BYN,
    USD,
    EUR,
    KZT,
    UAH,
    AMD,
    GEL,
    AZN,
    KGS,
    GBP,
    SEK,
    PLN,
    INR,
    CZK,
    CAD,
    BRL,
    AUD,
    UZS,
}
