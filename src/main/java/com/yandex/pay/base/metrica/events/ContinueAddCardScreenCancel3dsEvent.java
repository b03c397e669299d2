/*
 * A parameterless singleton MetricaEvent for the long path that adds a card at start.
 */
package com.yandex.pay.base.metrica.events;

public final class ContinueAddCardScreenCancel3dsEvent extends MetricaEvent {

    /**
     * Marks 3ds being cancelled by back navigation while the card is added.
     */
    public static final ContinueAddCardScreenCancel3dsEvent INSTANCE = new ContinueAddCardScreenCancel3dsEvent();

    private ContinueAddCardScreenCancel3dsEvent() {
        super("continue_add_card_screen_cancel_3ds", java.util.Collections.emptyMap(), "Длинный путь с добавления карты на старте, отмена 3ds при добавлении карты (навигация назад)");
    }
}
