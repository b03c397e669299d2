/*
 * A parameterless singleton MetricaEvent for the long path that adds a card at start.
 */
package com.yandex.pay.base.metrica.events;

public final class ContinueAddCardScreenPaymentShownEvent extends MetricaEvent {

    /**
     * Marks the payment screen with a single button being shown.
     */
    public static final ContinueAddCardScreenPaymentShownEvent INSTANCE = new ContinueAddCardScreenPaymentShownEvent();

    private ContinueAddCardScreenPaymentShownEvent() {
        super("continue_add_card_screen_payment_shown", java.util.Collections.emptyMap(), "Длинный путь с добавления карты на старте, показ экрана оплаты с одной кнопкой");
    }
}
