/*
 * A parameterless singleton MetricaEvent for the long path that adds a card at start.
 */
package com.yandex.pay.base.metrica.events;

public final class ContinueAddCardScreenPayment3dsCancelEvent extends MetricaEvent {

    /**
     * Marks the payment 3ds step being cancelled through back navigation, as distinct from
     * cancelling card-adding 3ds.
     */
    public static final ContinueAddCardScreenPayment3dsCancelEvent INSTANCE = new ContinueAddCardScreenPayment3dsCancelEvent();

    private ContinueAddCardScreenPayment3dsCancelEvent() {
        super("continue_add_card_screen_payment_3ds_cancel", java.util.Collections.emptyMap(), "Длинный путь с добавления карты на старте, отмена 3ds при оплате (навигация назад)");
    }
}
