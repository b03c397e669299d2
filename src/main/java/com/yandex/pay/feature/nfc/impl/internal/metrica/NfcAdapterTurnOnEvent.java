/*
 * Singleton metrics event for the NFC adapter being switched on, sent with a fixed name, no
 * parameters and a description.
 */
package com.yandex.pay.feature.nfc.impl.internal.metrica;

public final class NfcAdapterTurnOnEvent extends NfcMetricaEvent {
    public static final NfcAdapterTurnOnEvent INSTANCE = new NfcAdapterTurnOnEvent();

    private NfcAdapterTurnOnEvent() {
        super(
                "nfc_reader_feature_nfc_adapter_turn_on",
                kotlin.collections.MapsKt.emptyMap(),
                "Nfc adapter включен",
                null
        );
    }
}
