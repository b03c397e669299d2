/*
 * Serializable currency codes; with no @SerialName, each constant is encoded by its own name, such
 * as "RUB".
 */
package com.yandex.pay.checkout.models

import kotlinx.serialization.Serializable

@Serializable
public enum class CurrencyCodeDto {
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
