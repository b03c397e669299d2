/*
 * Builds the delegate that renders UserSettingsItemData rows. It claims only items of that type
 * and inflates each row through the two factories. On every bind it fills the three text views and
 * installs a click listener that reports the item's id.
 */
package com.yandex.pay.base.presentation.features.usersettings.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.UserSettingsListItemBinding
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsItem
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsItem.UserSettingsItemData

internal fun listItemDelegate(
    listItemClickHandler: (itemId: String) -> Unit,
) = adapterDelegateViewBinding<UserSettingsItemData, Any, UserSettingsListItemBinding>(
    viewBinding = ItemBindingFactory,
    on = { item: Any, _, _ -> item is UserSettingsItemData },
    layoutInflater = ParentInflaterFactory,
    block = {
        bind {
            // The listener is reinstalled on each bind and reads the holder's current item when
            // clicked, so a recycled row reports its new itemId.
            binding.root.setOnClickListener { onItemClick(listItemClickHandler, this@adapterDelegateViewBinding) }
            binding.ypayItemTitle.setSettingsText(item.title)
            binding.ypayItemSubtitle.setSettingsText(item.subtitle)
            binding.ypayItemThirdTitle.setSettingsText(item.thirdTitle)
        }
    }
)

private fun onItemClick(
    listItemClickHandler: (itemId: String) -> Unit,
    adapterDelegate: AdapterDelegateViewBindingViewHolder<UserSettingsItemData, UserSettingsListItemBinding>
) {
    // Passes only the id, not the whole item, to the handler the adapter was built with.
    listItemClickHandler.invoke(adapterDelegate.item.itemId)
}
