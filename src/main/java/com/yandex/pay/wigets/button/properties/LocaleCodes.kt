package com.yandex.pay.wigets.button.properties

import java.util.Locale

internal object LocaleCodes {

    /**
     * The language code the button's texts and logo are picked by; SYSTEM follows the device.
     */
    fun getCode(locale: YPayLocale): String = when (locale) {
        YPayLocale.SYSTEM -> Locale.getDefault().language
        YPayLocale.RU -> "ru"
        YPayLocale.EN -> "en"
    }
}
