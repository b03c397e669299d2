/*
 * A singleton CartScreenEvent with an empty parameter map; its description says the user opened
 * the cart screen.
 */
package com.yandex.pay.base.metrica.events;

public final class CashbackShowScreenEvent extends CartScreenEvent {

    public static final CashbackShowScreenEvent INSTANCE = new CashbackShowScreenEvent();

    private CashbackShowScreenEvent() {
        super("casdhback_show_screen", java.util.Collections.emptyMap(), "Пользователь открыл экран корзины");
    }
}
