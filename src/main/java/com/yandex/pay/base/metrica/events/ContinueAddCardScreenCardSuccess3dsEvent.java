/*
 * A parameterless singleton MetricaEvent for the long path that adds a card at start.
 */
package com.yandex.pay.base.metrica.events;

public final class ContinueAddCardScreenCardSuccess3dsEvent extends MetricaEvent {

    /**
     * Marks a 3ds success while the card is added; the private constructor keeps this the only
     * instance.
     */
    public static final ContinueAddCardScreenCardSuccess3dsEvent INSTANCE = new ContinueAddCardScreenCardSuccess3dsEvent();

    private ContinueAddCardScreenCardSuccess3dsEvent() {
        super("continue_add_card_screen_card_success_3ds", java.util.Collections.emptyMap(), "Длинный путь с добавления карты на старте, успех 3ds при добавлении карты");
    }
}
