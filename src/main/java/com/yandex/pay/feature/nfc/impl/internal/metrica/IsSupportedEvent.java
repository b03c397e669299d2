/*
 * Metrics event for whether the device has an NFC module; each call makes a new instance, so false
 * gives is_supported set to "false".
 */
package com.yandex.pay.feature.nfc.impl.internal.metrica;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class IsSupportedEvent extends NfcMetricaEvent {
    public IsSupportedEvent(boolean isSupported) {
        super("nfc_reader_feature_is_supported", MapsKt.mapOf(TuplesKt.to("is_supported", String.valueOf(isSupported))), "Присутствие Nfc модуля на девайсе", null);
    }
}
