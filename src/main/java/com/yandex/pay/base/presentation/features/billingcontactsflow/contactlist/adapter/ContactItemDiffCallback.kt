/*
 * Tells RecyclerView's DiffUtil which contact-list rows are the same item and whether a matched
 * row's contents changed, so list updates can move, insert or rebind single rows instead of
 * redrawing the whole list.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter

import androidx.recyclerview.widget.DiffUtil

internal class ContactItemDiffCallback : DiffUtil.ItemCallback<ContactListItem>() {

    override fun areItemsTheSame(oldItem: ContactListItem, newItem: ContactListItem): Boolean =
        when {
            // AddItem, Footer, Spacer and Header2 rows carry no id, so two rows of the same kind
            // count as the same item.
            oldItem is ContactListItem.AddItem && newItem is ContactListItem.AddItem -> true
            oldItem is ContactListItem.Footer && newItem is ContactListItem.Footer -> true
            oldItem is ContactListItem.Spacer && newItem is ContactListItem.Spacer -> true
            oldItem is ContactListItem.Header2 && newItem is ContactListItem.Header2 -> true
            // Contact rows match on the billing contact's id, so an edited contact is seen as the
            // same row with changed contents.
            oldItem is ContactListItem.ContactItem && newItem is ContactListItem.ContactItem ->
                oldItem.billingContact.id == newItem.billingContact.id
            else -> false
        }

    /**
     * Uses data-class equality, which includes the callback lambdas; these compare by reference,
     * so a row rebuilt with new lambda instances counts as changed.
     */
    override fun areContentsTheSame(oldItem: ContactListItem, newItem: ContactListItem): Boolean =
        oldItem == newItem
}
