/*
 * Formats a numeric string as a price in the given currency with the context's current locale by
 * handing both to CurrencyFormatter.
 */
package com.yandex.pay.core.design.extensions

import android.content.Context
import com.yandex.pay.core.design.format.CurrencyFormatter
import androidx.core.os.ConfigurationCompat
import java.util.Currency
import java.util.Locale

/**
 * The receiver string and the rounded flag are passed to CurrencyFormatter unchanged. No parsing
 * or validation happens here.
 */
@JvmSynthetic
public fun String.toPrice(context: Context, currency: Currency, rounded: Boolean = false): String =
    CurrencyFormatter.format(
        currency,
        context.currentLocale,
        this,
        rounded
    )

/**
 * The context's current locale: the first of its configuration's locales.
 */
public val Context.currentLocale: Locale
    get() = ConfigurationCompat.getLocales(resources.configuration)[0] ?: Locale.getDefault()
