package com.yandex.pay.base.core.models.contacts

import com.yandex.pay.core.network.models.contacts.ContactId

internal sealed interface BaseContactsState {
    object Empty : BaseContactsState

    /**
     * Not a data class, unlike BillingContactsState.Data, so instances compare by identity.
     */
    class Data(val value: Map<ContactId, OwnedContact>) : BaseContactsState
}
