/*
 * A parameterless singleton MetricaEvent for the long path that adds a card at start.
 */
package com.yandex.pay.base.metrica.events;

public final class ContinueAddCardScreenPayment3dsSuccessEvent extends MetricaEvent {

    /**
     * Marks payment 3ds success, as distinct from the card-adding 3ds success event.
     */
    public static final ContinueAddCardScreenPayment3dsSuccessEvent INSTANCE = new ContinueAddCardScreenPayment3dsSuccessEvent();

    private ContinueAddCardScreenPayment3dsSuccessEvent() {
        super("continue_add_card_screen_payment_3ds_success", java.util.Collections.emptyMap(), "Длинный путь с добавления карты на старте, успех 3ds оплаты");
    }
}
