/*
 * A parameterless singleton MetricaEvent for the long path that adds a card at start.
 */
package com.yandex.pay.base.metrica.events;

public final class ContinueAddCardScreenPayment3dsErrorEvent extends MetricaEvent {

    /**
     * Marks a payment 3ds error, as distinct from the card-adding 3ds error event.
     */
    public static final ContinueAddCardScreenPayment3dsErrorEvent INSTANCE = new ContinueAddCardScreenPayment3dsErrorEvent();

    private ContinueAddCardScreenPayment3dsErrorEvent() {
        super("continue_add_card_screen_payment_3ds_error", java.util.Collections.emptyMap(), "Длинный путь с добавления карты на старте, ошибка 3ds оплаты");
    }
}
