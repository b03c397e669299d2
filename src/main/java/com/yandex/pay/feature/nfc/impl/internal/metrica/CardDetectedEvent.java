/*
 * Singleton metrics event for the moment a card is brought to the reader, with a fixed name and no
 * parameters.
 */
package com.yandex.pay.feature.nfc.impl.internal.metrica;

public final class CardDetectedEvent extends NfcMetricaEvent {
    public static final CardDetectedEvent INSTANCE = new CardDetectedEvent();

    private CardDetectedEvent() {
        super(
                "nfc_reader_feature_card_detected",
                kotlin.collections.MapsKt.emptyMap(),
                "Пользователь поднес карту",
                null
        );
    }
}
