/*
 * A parameterless singleton MetricaEvent for the short path that adds a card at start, marking a
 * 3ds error.
 */
package com.yandex.pay.base.metrica.events;

public final class ReturnAddCardScreenError3dsEvent extends MetricaEvent {

    public static final ReturnAddCardScreenError3dsEvent INSTANCE = new ReturnAddCardScreenError3dsEvent();

    private ReturnAddCardScreenError3dsEvent() {
        super("return_add_card_screen_error_3ds", java.util.Collections.emptyMap(), "Короткий путь с добавления карты на старте, ошибка 3ds");
    }
}
