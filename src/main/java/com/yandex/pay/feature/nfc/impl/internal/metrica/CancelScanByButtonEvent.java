/*
 * Singleton metrics event for a scan cancelled through the manual-entry button, with a fixed name,
 * no parameters, a description and null.
 */
package com.yandex.pay.feature.nfc.impl.internal.metrica;

public final class CancelScanByButtonEvent extends NfcMetricaEvent {
    public static final CancelScanByButtonEvent INSTANCE = new CancelScanByButtonEvent();

    /**
     * The private constructor leaves INSTANCE as the only instance, since the event carries no
     * per-call data.
     */
    private CancelScanByButtonEvent() {
        super(
                "nfc_reader_feature_cancel_scan_by_button",
                kotlin.collections.MapsKt.emptyMap(),
                "Процесс сканирования прерван переходом через кнопку - 'Ввести вручную'",
                null
        );
    }
}
