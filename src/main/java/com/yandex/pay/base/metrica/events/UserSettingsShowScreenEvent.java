/*
 * A singleton CartScreenEvent with an empty parameter map; its description says the user opened
 * the settings screen.
 */
package com.yandex.pay.base.metrica.events;

public final class UserSettingsShowScreenEvent extends CartScreenEvent {

    public static final UserSettingsShowScreenEvent INSTANCE = new UserSettingsShowScreenEvent();

    private UserSettingsShowScreenEvent() {
        super("user_settings_show_screen", java.util.Collections.emptyMap(), "Пользователь открыл экран настроек");
    }
}
