package com.yandex.pay.core.navigation;

public interface NavigatorHolder {
    /**
     * Takes any Object, so which navigator types work is up to the implementation.
     */
    void setNavigator(Object navigator);

    void removeNavigator();
}
