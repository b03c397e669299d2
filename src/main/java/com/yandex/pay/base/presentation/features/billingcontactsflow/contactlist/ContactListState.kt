/*
 * Models the contact list screen as either a shimmer placeholder with a row count or a list of
 * loaded billing contact items.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist

import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter.ContactListItem

internal sealed interface ContactListState {

    data class ShimmerContent(
        val itemsCount: Int,
    ) : ContactListState

    data class Content(
        val billingContacts: List<ContactListItem.ContactItem>,
    ) : ContactListState
}
