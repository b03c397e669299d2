/*
 * Singleton metrics event for a scan cancelled by navigating back; it sends a fixed name, an empty
 * parameter map, a description and null.
 */
package com.yandex.pay.feature.nfc.impl.internal.metrica;

public final class CancelScanByNavigationEvent extends NfcMetricaEvent {
    public static final CancelScanByNavigationEvent INSTANCE = new CancelScanByNavigationEvent();

    private CancelScanByNavigationEvent() {
        super(
                "nfc_reader_feature_cancel_scan_by_navigation",
                kotlin.collections.MapsKt.emptyMap(),
                "Процесс сканирования прерван переходом назад",
                null
        );
    }
}
