/*
 * A parameterless singleton MetricaEvent for the short path that adds a card at start, marking 3ds
 * success.
 */
package com.yandex.pay.base.metrica.events;

public final class ReturnAddCardScreenSuccess3dsEvent extends MetricaEvent {

    public static final ReturnAddCardScreenSuccess3dsEvent INSTANCE = new ReturnAddCardScreenSuccess3dsEvent();

    private ReturnAddCardScreenSuccess3dsEvent() {
        super("return_add_card_screen_success_3ds", java.util.Collections.emptyMap(), "Короткий путь с добавления карты на старте, успех 3ds");
    }
}
