package com.yandex.pay.base.presentation.features.usersettings

internal sealed interface UserSettingsItem {

    /**
     * Only title is required. Subtitle and thirdTitle default to EmptyTextSpec.
     */
    data class ListItem(
        val itemId: String,
        val title: TextSpec,
        val subtitle: TextSpec = TextSpec.EmptyTextSpec,
        val thirdTitle: TextSpec = TextSpec.EmptyTextSpec,
    ) : UserSettingsItem
}
