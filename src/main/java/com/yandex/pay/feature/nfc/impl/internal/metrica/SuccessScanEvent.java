/*
 * Singleton metrics event for a successful card recognition, sent with a fixed name, no parameters
 * and a description.
 */
package com.yandex.pay.feature.nfc.impl.internal.metrica;

public final class SuccessScanEvent extends NfcMetricaEvent {
    public static final SuccessScanEvent INSTANCE = new SuccessScanEvent();

    private SuccessScanEvent() {
        super(
                "nfc_reader_feature_success_scan",
                kotlin.collections.MapsKt.emptyMap(),
                "Успешное распознавание",
                null
        );
    }
}
