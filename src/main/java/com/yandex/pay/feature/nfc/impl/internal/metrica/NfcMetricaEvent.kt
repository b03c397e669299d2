package com.yandex.pay.feature.nfc.impl.internal.metrica

import com.yandex.pay.core.analytics.api.AnalyticsEvent

/**
 * Sealed, so every NFC event subclass lives in this package and module; params default to none.
 */
sealed class NfcMetricaEvent(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val description: String,
) : AnalyticsEvent
