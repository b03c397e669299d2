/*
 * Singleton metrics event for the NFC screen being opened, sent with a fixed name, no parameters
 * and a description.
 */
package com.yandex.pay.feature.nfc.impl.internal.metrica;

public final class NfcScannerOpenedEvent extends NfcMetricaEvent {
    public static final NfcScannerOpenedEvent INSTANCE = new NfcScannerOpenedEvent();

    private NfcScannerOpenedEvent() {
        super(
                "nfc_reader_feature_nfc_scanner_opened",
                kotlin.collections.MapsKt.emptyMap(),
                "Открыт экран Nfc",
                null
        );
    }
}
