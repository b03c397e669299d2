/*
 * Four states of user settings: Empty and Cleared carry nothing, Initial and Updated wrap
 * UserSettings.
 */
package com.yandex.pay.base.core.models.settings

sealed interface UserSettingsState {
    object Empty : UserSettingsState
    object Cleared : UserSettingsState
    data class Initial(val value: UserSettings) : UserSettingsState
    data class Updated(val value: UserSettings) : UserSettingsState
}
