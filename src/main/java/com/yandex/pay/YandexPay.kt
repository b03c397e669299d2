/*
 * Public entry object: it hands out payment sessions from the PaySdk singleton's facade, keyed by
 * a PaymentSessionKey, and reads or writes the shared DisplaySettings locale and theme, converting
 * between Bolt and base types.
 */
package com.yandex.pay

import android.content.Context
import com.yandex.pay.base.api.DisplaySettings
import com.yandex.pay.base.converters.toBaseLocale
import com.yandex.pay.base.converters.toBoltLocale
import com.yandex.pay.base.converters.toBoltThemeColorScheme
import com.yandex.pay.di.sdk.PaySdk

public object YandexPay {

    private val DEFAULT_SESSION_KEY = PaymentSessionKey("YandexPaySessionKey")

    init {
        // Touches DisplaySettings so it is initialized along with this object
        DisplaySettings
    }

    /**
     * Every call without an explicit key uses DEFAULT_SESSION_KEY, so all such requests reach the
     * facade under one key.
     */
    public fun getYandexPaymentSession(
        context: Context,
        config: YPayConfig,
        sessionKey: PaymentSessionKey = DEFAULT_SESSION_KEY,
    ): PaymentSession {
        return PaySdk.getInstance(context).paymentSessionFacade.getSessionWithConfig(
            sessionKey = sessionKey,
            config = config,
        )
    }

    /**
     * Changes the global DisplaySettings locale, which every later getLocale call reflects.
     */
    public fun setLocale(value: BoltLocale) {
        DisplaySettings.locale = value.toBaseLocale()
    }

    public fun getLocale(): BoltLocale {
        return DisplaySettings.locale.toBoltLocale()
    }

    public fun getTheme(): BoltThemeColorScheme {
        return DisplaySettings.theme.toBoltThemeColorScheme()
    }
}
