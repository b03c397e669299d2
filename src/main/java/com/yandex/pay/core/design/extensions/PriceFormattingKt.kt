package com.yandex.pay.core.design.extensions

import android.content.Context
import com.yandex.pay.core.design.format.CurrencyFormatter
import java.util.Currency

/**
 * Formats this amount string in the given currency, using the context's current locale.
 */
@JvmSynthetic
public fun String.toPrice(context: Context, currency: Currency, withSymbol: Boolean = false): String =
    CurrencyFormatter.format(
        currency,
        context.currentLocale,
        this,
        withSymbol
    )
