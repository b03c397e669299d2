/*
 * A parameterless singleton CartScreenEvent whose description says the user closed the settings
 * screen.
 */
package com.yandex.pay.base.metrica.events;

public final class UserSettingsCloseScreenEvent extends CartScreenEvent {

    public static final UserSettingsCloseScreenEvent INSTANCE = new UserSettingsCloseScreenEvent();

    private UserSettingsCloseScreenEvent() {
        super("user_settings_close_screen", java.util.Collections.emptyMap(), "Пользователь закрыл экран настроек");
    }
}
