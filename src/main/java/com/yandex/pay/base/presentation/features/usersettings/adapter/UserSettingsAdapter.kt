/*
 * Feeds user settings items to a RecyclerView through a single list-item delegate. A diff callback
 * matches rows by class and item id, then compares their contents with equals.
 */
package com.yandex.pay.base.presentation.features.usersettings.adapter

import androidx.recyclerview.widget.DiffUtil
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsItem
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsItem.UserSettingsItemData
import com.yandex.pay.core.widgets.recycler.DelegatesListAdapter

internal class UserSettingsAdapter(
    listItemClickHandler: (itemId: String) -> Unit
) : DelegatesListAdapter(
    arrayOf(listItemDelegate(listItemClickHandler = listItemClickHandler)),
    diffCallback = SettingsDiffCallback()
) {

    private class SettingsDiffCallback : DiffUtil.ItemCallback<UserSettingsItem>() {

        override fun areItemsTheSame(
            oldItem: UserSettingsItem,
            newItem: UserSettingsItem
        ): Boolean {
            // Items count as the same only when they share a class and an itemId. Once the classes
            // are equal, the safe cast cannot yield null for a data item.
            return oldItem::class == newItem::class && when (oldItem) {
                is UserSettingsItemData -> oldItem.itemId == (newItem as? UserSettingsItemData)?.itemId
            }
        }

        override fun areContentsTheSame(
            oldItem: UserSettingsItem,
            newItem: UserSettingsItem
        ): Boolean {
            // Uses data equality, so a changed title under the same itemId updates the existing
            // row rather than replacing it.
            return oldItem == newItem
        }
    }
}
