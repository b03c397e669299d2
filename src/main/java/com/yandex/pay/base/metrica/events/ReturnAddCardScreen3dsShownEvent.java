/*
 * A parameterless singleton MetricaEvent for the short path that adds a card at start, marking the
 * 3ds screen being shown.
 */
package com.yandex.pay.base.metrica.events;

public final class ReturnAddCardScreen3dsShownEvent extends MetricaEvent {

    public static final ReturnAddCardScreen3dsShownEvent INSTANCE = new ReturnAddCardScreen3dsShownEvent();

    private ReturnAddCardScreen3dsShownEvent() {
        super("return_add_card_screen_3ds_shown", java.util.Collections.emptyMap(), "Короткий путь с добавления карты на старте, показ 3ds");
    }
}
