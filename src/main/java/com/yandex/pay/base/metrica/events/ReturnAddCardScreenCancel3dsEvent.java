/*
 * A parameterless singleton MetricaEvent for the short add-card-at-start path, marking 3ds being
 * cancelled through back navigation.
 */
package com.yandex.pay.base.metrica.events;

public final class ReturnAddCardScreenCancel3dsEvent extends MetricaEvent {

    public static final ReturnAddCardScreenCancel3dsEvent INSTANCE = new ReturnAddCardScreenCancel3dsEvent();

    private ReturnAddCardScreenCancel3dsEvent() {
        super("return_add_card_screen_cancel_3ds", java.util.Collections.emptyMap(), "Короткий путь с добавления карты на старте, отмена 3ds (навигация назад)");
    }
}
