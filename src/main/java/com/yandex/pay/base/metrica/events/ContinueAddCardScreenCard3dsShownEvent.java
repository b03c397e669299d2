/*
 * A parameterless singleton MetricaEvent for the long path that adds a card at start.
 */
package com.yandex.pay.base.metrica.events;

public final class ContinueAddCardScreenCard3dsShownEvent extends MetricaEvent {

    /**
     * Marks the 3ds screen being shown while the card is added.
     */
    public static final ContinueAddCardScreenCard3dsShownEvent INSTANCE = new ContinueAddCardScreenCard3dsShownEvent();

    private ContinueAddCardScreenCard3dsShownEvent() {
        super("continue_add_card_screen_card_3ds_shown", java.util.Collections.emptyMap(), "Длинный путь с добавления карты на старте, показ 3ds при добавлении карты");
    }
}
