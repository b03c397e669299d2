/*
 * Translates currencies across three layers: the public PaymentCurrency into the base Currency,
 * and the base Currency into the bank SDK's currency code. Each mapping is one-to-one by name over
 * the same nineteen codes. Because each when is an exhaustive expression, a value added to a
 * source enum fails to compile until a branch is added here.
 */
package com.yandex.pay.base.converters

import com.yandex.pay.PaymentCurrency
import com.yandex.pay.base.api.Currency
import com.yandex.pay.feature.bank.sdk.api.models.payment.BankCurrencyCode

/**
 * Each branch keeps the code name unchanged, so for example Currency.KZT becomes
 * BankCurrencyCode.KZT.
 */
internal fun Currency.toBankSdkFeatureCurrencyCode(): BankCurrencyCode = when (this) {
    Currency.RUB -> BankCurrencyCode.RUB
    Currency.BYN -> BankCurrencyCode.BYN
    Currency.USD -> BankCurrencyCode.USD
    Currency.EUR -> BankCurrencyCode.EUR
    Currency.KZT -> BankCurrencyCode.KZT
    Currency.UAH -> BankCurrencyCode.UAH
    Currency.AMD -> BankCurrencyCode.AMD
    Currency.GEL -> BankCurrencyCode.GEL
    Currency.AZN -> BankCurrencyCode.AZN
    Currency.KGS -> BankCurrencyCode.KGS
    Currency.GBP -> BankCurrencyCode.GBP
    Currency.SEK -> BankCurrencyCode.SEK
    Currency.PLN -> BankCurrencyCode.PLN
    Currency.INR -> BankCurrencyCode.INR
    Currency.CZK -> BankCurrencyCode.CZK
    Currency.CAD -> BankCurrencyCode.CAD
    Currency.BRL -> BankCurrencyCode.BRL
    Currency.AUD -> BankCurrencyCode.AUD
    Currency.UZS -> BankCurrencyCode.UZS
}

/**
 * The return type is inferred as the base Currency; the payment data converter uses this to
 * convert a cart flow's currency code.
 */
internal fun PaymentCurrency.toBaseCurrencyCode() = when (this) {
    PaymentCurrency.RUB -> Currency.RUB
    PaymentCurrency.BYN -> Currency.BYN
    PaymentCurrency.USD -> Currency.USD
    PaymentCurrency.EUR -> Currency.EUR
    PaymentCurrency.KZT -> Currency.KZT
    PaymentCurrency.UAH -> Currency.UAH
    PaymentCurrency.AMD -> Currency.AMD
    PaymentCurrency.GEL -> Currency.GEL
    PaymentCurrency.AZN -> Currency.AZN
    PaymentCurrency.KGS -> Currency.KGS
    PaymentCurrency.GBP -> Currency.GBP
    PaymentCurrency.SEK -> Currency.SEK
    PaymentCurrency.PLN -> Currency.PLN
    PaymentCurrency.INR -> Currency.INR
    PaymentCurrency.CZK -> Currency.CZK
    PaymentCurrency.CAD -> Currency.CAD
    PaymentCurrency.BRL -> Currency.BRL
    PaymentCurrency.AUD -> Currency.AUD
    PaymentCurrency.UZS -> Currency.UZS
}
