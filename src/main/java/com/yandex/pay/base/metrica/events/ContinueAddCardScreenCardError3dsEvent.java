/*
 * A parameterless singleton MetricaEvent for the long path that adds a card at start.
 */
package com.yandex.pay.base.metrica.events;

public final class ContinueAddCardScreenCardError3dsEvent extends MetricaEvent {

    /**
     * Marks a 3ds error while the card is added; the private constructor keeps this the only
     * instance.
     */
    public static final ContinueAddCardScreenCardError3dsEvent INSTANCE = new ContinueAddCardScreenCardError3dsEvent();

    private ContinueAddCardScreenCardError3dsEvent() {
        super("continue_add_card_screen_card_error_3ds", java.util.Collections.emptyMap(), "Длинный путь с добавления карты на старте, ошибка 3ds при добавлении карты");
    }
}
