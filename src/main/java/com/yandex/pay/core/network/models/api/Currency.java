/*
 * The currencies known to the network models, one constant per three-letter code.
 */
package com.yandex.pay.core.network.models.api;

public enum Currency {
    RUB, BYN, USD, EUR, KZT, UAH, AMD, GEL, AZN, KGS, GBP, SEK, PLN, INR, CZK, CAD, BRL, AUD, UZS
}
