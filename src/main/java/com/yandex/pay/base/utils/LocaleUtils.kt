package com.yandex.pay.base.utils

import com.yandex.pay.base.api.PayLocale
import com.yandex.pay.core.strings.Language
import java.util.Locale

/**
 * Only English maps to EN. Every other system language falls back to RU.
 */
private fun resolveSystemLanguage(): Language = Locale.getDefault().language.let { currentLanguage ->
    return when {
        currentLanguage == Language.EN.code -> Language.EN
        else -> Language.RU
    }
}

/**
 * Returns the language for this locale; SYSTEM resolves to EN or RU by the default locale
 */
internal fun PayLocale.getCode(): Language {
    return when (this) {
        PayLocale.SYSTEM -> resolveSystemLanguage()
        PayLocale.RU -> Language.RU
        PayLocale.EN -> Language.EN
    }
}
