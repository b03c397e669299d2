package com.yandex.pay.feature.nfc.impl.internal.metrica

import com.yandex.pay.core.analytics.api.AnalyticsEvent
import com.yandex.pay.core.analytics.api.ComplexObjectParam

/**
 * Every NFC event subclass lives in this package (written in Java, hence abstract rather than
 * sealed); params default to none.
 */
abstract class NfcMetricaEvent(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val description: String,
    override val additionalParamsComplex: ComplexObjectParam? = null,
) : AnalyticsEvent
