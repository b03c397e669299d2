/*
 * A parameterless singleton CartScreenEvent whose Russian description says the user closed the
 * cart screen.
 */
package com.yandex.pay.base.metrica.events;

public final class CashbackCloseScreenEvent extends CartScreenEvent {

    public static final CashbackCloseScreenEvent INSTANCE = new CashbackCloseScreenEvent();

    private CashbackCloseScreenEvent() {
        super("cashback_close_screen", java.util.Collections.emptyMap(), "Пользователь закрыл экран корзины");
    }
}
