/*
 * A parameterless singleton MetricaEvent for the long path that adds a card at start.
 */
package com.yandex.pay.base.metrica.events;

public final class ContinueAddCardScreenPaymentShown3dsEvent extends MetricaEvent {

    /**
     * Marks the payment 3ds screen being shown, as distinct from the card-adding 3ds screen.
     */
    public static final ContinueAddCardScreenPaymentShown3dsEvent INSTANCE = new ContinueAddCardScreenPaymentShown3dsEvent();

    private ContinueAddCardScreenPaymentShown3dsEvent() {
        super("continue_add_card_screen_payment_3ds_shown", java.util.Collections.emptyMap(), "Длинный путь с добавления карты на старте, показ 3ds оплаты");
    }
}
