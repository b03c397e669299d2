package com.yandex.pay.base.api

/**
 * Settings for SDK looks
 */
public object DisplaySettings {
    /**
     * Common look. Default: System
     */
    public var theme: Theme = Theme.SYSTEM

    /**
     * Language in SDK UI. Default: System
     */
    public var locale: PayLocale = PayLocale.SYSTEM
}
