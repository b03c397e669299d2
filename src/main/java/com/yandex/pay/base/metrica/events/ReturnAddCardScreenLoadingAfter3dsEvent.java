/*
 * A parameterless singleton MetricaEvent for the short path, marking the loading screen shown
 * after 3ds completes.
 */
package com.yandex.pay.base.metrica.events;

public final class ReturnAddCardScreenLoadingAfter3dsEvent extends MetricaEvent {

    public static final ReturnAddCardScreenLoadingAfter3dsEvent INSTANCE = new ReturnAddCardScreenLoadingAfter3dsEvent();

    private ReturnAddCardScreenLoadingAfter3dsEvent() {
        super("return_add_card_screen_loading_after_3ds", java.util.Collections.emptyMap(), "Короткий путь - показываем экран загрузки после 3дса");
    }
}
