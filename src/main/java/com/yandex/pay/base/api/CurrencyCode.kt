package com.yandex.pay.base.api

/** The three-letter currency code callers name as CurrencyCode is the Currency enum. */
typealias CurrencyCode = Currency
