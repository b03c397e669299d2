package com.yandex.pay.core.navigation;

public interface NavigatorHolder<T> {
    /**
     * Takes the navigator type the holder is declared for.
     */
    void setNavigator(T navigator);

    void removeNavigator();
}
