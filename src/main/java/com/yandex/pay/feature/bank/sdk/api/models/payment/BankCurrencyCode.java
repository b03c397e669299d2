/*
 * Nineteen currency constants; ordinal() follows declaration order, so inserting one shifts later
 * ordinals.
 */
package com.yandex.pay.feature.bank.sdk.api.models.payment;

/**
 * Список текущих поддреживаемых валют.
 */
public enum BankCurrencyCode {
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
