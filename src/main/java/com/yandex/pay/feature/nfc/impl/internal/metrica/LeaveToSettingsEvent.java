/*
 * Singleton metrics event for the user opening settings to turn NFC on; it sends a fixed name and
 * no parameters.
 */
package com.yandex.pay.feature.nfc.impl.internal.metrica;

public final class LeaveToSettingsEvent extends NfcMetricaEvent {
    public static final LeaveToSettingsEvent INSTANCE = new LeaveToSettingsEvent();

    private LeaveToSettingsEvent() {
        super(
                "nfc_reader_feature_leave_to_settings",
                kotlin.collections.MapsKt.emptyMap(),
                "пользователь открыл настройки для включения Nfc",
                null
        );
    }
}
