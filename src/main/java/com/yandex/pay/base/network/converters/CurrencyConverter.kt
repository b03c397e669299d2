/*
 * Translates between the public API Currency enum and the network model's enum of the same name,
 * which is why the network type is written fully qualified. Both directions map each constant to
 * the constant with the same name. As a result, convert followed by reverse returns the original
 * value.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.api.Currency

/**
 * Holds no state, so a single instance can serve any number of conversions.
 */
class CurrencyConverter {

    /**
     * The when has no else branch and must cover every API constant. Adding a currency to the API
     * enum stops this from compiling until a matching branch is added here.
     */
    fun convert(from: Currency): com.yandex.pay.core.network.models.api.Currency = when (from) {
        Currency.RUB -> com.yandex.pay.core.network.models.api.Currency.RUB
        Currency.BYN -> com.yandex.pay.core.network.models.api.Currency.BYN
        Currency.USD -> com.yandex.pay.core.network.models.api.Currency.USD
        Currency.EUR -> com.yandex.pay.core.network.models.api.Currency.EUR
        Currency.KZT -> com.yandex.pay.core.network.models.api.Currency.KZT
        Currency.UAH -> com.yandex.pay.core.network.models.api.Currency.UAH
        Currency.AMD -> com.yandex.pay.core.network.models.api.Currency.AMD
        Currency.GEL -> com.yandex.pay.core.network.models.api.Currency.GEL
        Currency.AZN -> com.yandex.pay.core.network.models.api.Currency.AZN
        Currency.KGS -> com.yandex.pay.core.network.models.api.Currency.KGS
        Currency.GBP -> com.yandex.pay.core.network.models.api.Currency.GBP
        Currency.SEK -> com.yandex.pay.core.network.models.api.Currency.SEK
        Currency.PLN -> com.yandex.pay.core.network.models.api.Currency.PLN
        Currency.INR -> com.yandex.pay.core.network.models.api.Currency.INR
        Currency.CZK -> com.yandex.pay.core.network.models.api.Currency.CZK
        Currency.CAD -> com.yandex.pay.core.network.models.api.Currency.CAD
        Currency.BRL -> com.yandex.pay.core.network.models.api.Currency.BRL
        Currency.AUD -> com.yandex.pay.core.network.models.api.Currency.AUD
        // The two enums need to match one-for-one. A constant present in only one of them would
        // have no counterpart on the other side.
        Currency.UZS -> com.yandex.pay.core.network.models.api.Currency.UZS
    }

    /**
     * Mirror of convert. A constant added to the network enum needs a branch here as well, or this
     * when stops compiling.
     */
    fun reverse(from: com.yandex.pay.core.network.models.api.Currency): Currency = when (from) {
        com.yandex.pay.core.network.models.api.Currency.RUB -> Currency.RUB
        com.yandex.pay.core.network.models.api.Currency.BYN -> Currency.BYN
        com.yandex.pay.core.network.models.api.Currency.USD -> Currency.USD
        com.yandex.pay.core.network.models.api.Currency.EUR -> Currency.EUR
        com.yandex.pay.core.network.models.api.Currency.KZT -> Currency.KZT
        com.yandex.pay.core.network.models.api.Currency.UAH -> Currency.UAH
        com.yandex.pay.core.network.models.api.Currency.AMD -> Currency.AMD
        com.yandex.pay.core.network.models.api.Currency.GEL -> Currency.GEL
        com.yandex.pay.core.network.models.api.Currency.AZN -> Currency.AZN
        com.yandex.pay.core.network.models.api.Currency.KGS -> Currency.KGS
        com.yandex.pay.core.network.models.api.Currency.GBP -> Currency.GBP
        com.yandex.pay.core.network.models.api.Currency.SEK -> Currency.SEK
        com.yandex.pay.core.network.models.api.Currency.PLN -> Currency.PLN
        com.yandex.pay.core.network.models.api.Currency.INR -> Currency.INR
        com.yandex.pay.core.network.models.api.Currency.CZK -> Currency.CZK
        com.yandex.pay.core.network.models.api.Currency.CAD -> Currency.CAD
        com.yandex.pay.core.network.models.api.Currency.BRL -> Currency.BRL
        com.yandex.pay.core.network.models.api.Currency.AUD -> Currency.AUD
        com.yandex.pay.core.network.models.api.Currency.UZS -> Currency.UZS
    }
}
