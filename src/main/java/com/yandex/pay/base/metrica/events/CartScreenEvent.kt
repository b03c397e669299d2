/*
 * Defines two analytics events for the cart screen, opened and closed. Both are parameterless
 * singletons, so each has one instance and sends an empty parameter map.
 */
package com.yandex.pay.base.metrica.events

/**
 * Passes its three properties straight through to MetricaEvent.
 */
public abstract class CartScreenEvent(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val description: String,
) : MetricaEvent(name = name, additionalParams = additionalParams, description = description) {

    /**
     * Пользователь открыл экран корзины
     */
    public object CartShowScreenEvent : CartScreenEvent(
        name = "cart_show_screen",
        description = "Пользователь открыл экран корзины"
    )

    /**
     * Пользователь закрыл экран корзины
     */
    public object CartCloseScreenEvent : CartScreenEvent(
        name = "cart_close_screen",
        description = "Пользователь закрыл экран корзины"
    )
}
