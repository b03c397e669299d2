/*
 * Converts the public PayLocale option to a Language, where SYSTEM maps to null because no
 * explicit language is chosen.
 */
package com.yandex.pay.base.mappers

import androidx.annotation.RestrictTo
import com.yandex.pay.base.api.PayLocale
import com.yandex.pay.core.strings.Language

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public fun PayLocale.toLanguageCode(): Language? {
    return when (this) {
        PayLocale.SYSTEM -> null
        PayLocale.RU -> Language.RU
        PayLocale.EN -> Language.EN
    }
}
