/*
 * Screen state: either nothing to show, or a list of settings items.
 */
package com.yandex.pay.base.presentation.features.usersettings

internal sealed interface UserSettingsState {

    object EmptyState : UserSettingsState

    data class UserSettingsList(
        val items: List<UserSettingsItem>
    ) : UserSettingsState
}
