/*
 * Metrics event sent with the adapter state on entering the scan screen; String.valueOf turns the
 * flag into "true" or "false" under the is_enabled key.
 */
package com.yandex.pay.feature.nfc.impl.internal.metrica;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class NfcAdapterEnabledAtStartEvent extends NfcMetricaEvent {
    public NfcAdapterEnabledAtStartEvent(boolean isEnabled) {
        super(
                "nfc_reader_feature_nfc_adapter_enabled_at_start",
                MapsKt.mapOf(TuplesKt.to("is_enabled", String.valueOf(isEnabled))),
                "Nfc adapter включен при входе на экран сканирования",
                null
        );
    }
}
