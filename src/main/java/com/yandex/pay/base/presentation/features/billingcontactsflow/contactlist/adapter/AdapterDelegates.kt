/*
 * Builds the adapter delegates that map each ContactListItem subtype to a view-binding row for a
 * contact list. Each factory pairs one item subtype with one inflated layout. Contact and add rows
 * send clicks back through callbacks carried by the item itself, so the delegates keep no listener
 * state. The other three delegates inflate layouts with no per-item binding.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter

import android.os.Build
import android.widget.Button
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.ContactListAddItemBinding
import com.yandex.pay.base.databinding.ContactListScreenAddLoaderBinding
import com.yandex.pay.base.databinding.ContactListScreenContactItemBinding
import com.yandex.pay.base.databinding.ContactListScreenHeaderBinding
import com.yandex.pay.base.databinding.ContactListScreenLoaderBinding
import com.yandex.pay.base.presentation.views.contact.ContactListItemView
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.base.utils.setAccessibilityNodeClassInfo

/**
 * Contact rows are rebuilt on every bind, so a recycled view always shows the current contact's
 * selection and edit state.
 */
internal fun contactItemAdapterDelegate() = adapterDelegateViewBinding<ContactListItem.ContactItem, ContactListItem, ContactListScreenContactItemBinding>(
    viewBinding = { layoutInflater, root ->
        ContactListScreenContactItemBinding.inflate(layoutInflater, root, false)
    },
    on = { item, _, _ -> item is ContactListItem.ContactItem },
    block = {
        bind {
            // The accessory follows isSelected and the edit state follows isMutable; a selected,
            // mutable contact gets Selected plus Mutable.
            binding.root.update(
                ContactListItemView.ContactState(
                    item.billingContact,
                    if (item.billingContact.isSelected)
                        ContactListItemView.AccessoryType.Selected
                    else
                        ContactListItemView.AccessoryType.Unselected,
                    if (item.isMutable)
                        ContactListItemView.EditState.Mutable
                    else
                        ContactListItemView.EditState.Locked
                )
            )
            // Set inside bind so the listener captures the item just bound, not the one this view
            // showed before recycling.
            binding.root.setOnClickListener { _ ->
                item.onClick(item.billingContact)
            }

            binding.root.setOnEditClick {
                // Locked contacts never reach onEditClick, even if the view still raises the edit
                // callback.
                if (item.isMutable) {
                    item.onEditClick(item.billingContact)
                }
            }

            // Announces the row to accessibility services as a button and reports its selection.
            binding.root.setAccessibilityNodeClassInfo {
                className = Button::class.java.name
                isSelected = item.billingContact.isSelected
            }
        }
    }
)

internal fun addItemAdapterDelegate() = adapterDelegateViewBinding<ContactListItem.AddItem, ContactListItem, ContactListAddItemBinding>(
    viewBinding = { layoutInflater, root ->
        ContactListAddItemBinding.inflate(layoutInflater, root, false)
    },
    on = { item, _, _ -> item is ContactListItem.AddItem },
    block = {
        binding.root.setOnClickListener {
            item.onClick()
        }

        binding.root.setAccessibilityNodeClass(Button::class.java)
    }
)

internal fun headerItemAdapterDelegate() = adapterDelegateViewBinding<ContactListItem.Footer, ContactListItem, ContactListScreenHeaderBinding>(
    viewBinding = { layoutInflater, root ->
        ContactListScreenHeaderBinding.inflate(layoutInflater, root, false).apply {
            // isAccessibilityHeading exists only from API 28, so older devices skip the heading
            // flag.
            if (Build.VERSION.SDK_INT >= 28) {
                this.root.isAccessibilityHeading = true
            }
        }
    }
) {

}

/**
 * With no on predicate, the library's default type check on the first type parameter selects this
 * delegate.
 */
internal fun loadingItemAdapterDelegate() = adapterDelegateViewBinding<ContactListItem.Spacer, ContactListItem, ContactListScreenLoaderBinding>(
    viewBinding = { layoutInflater, root ->
        ContactListScreenLoaderBinding.inflate(layoutInflater, root, false)
    }
) {

}

internal fun loadingAddItemAdapterDelegate() = adapterDelegateViewBinding<ContactListItem.Header2, ContactListItem, ContactListScreenAddLoaderBinding>(
    viewBinding = { layoutInflater, root ->
        ContactListScreenAddLoaderBinding.inflate(layoutInflater, root, false)
    }
) {

}
