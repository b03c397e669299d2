/*
 * One settings row: an id and a title, with subtitle and third line defaulting to `EmptyTextSpec`.
 */
package com.yandex.pay.base.presentation.features.usersettings

internal sealed interface UserSettingsItem {

    data class UserSettingsItemData(
        val itemId: String,
        val title: SettingsTextSpec,
        val subtitle: SettingsTextSpec = SettingsTextSpec.EmptyTextSpec,
        val thirdTitle: SettingsTextSpec = SettingsTextSpec.EmptyTextSpec,
    ) : UserSettingsItem
}
