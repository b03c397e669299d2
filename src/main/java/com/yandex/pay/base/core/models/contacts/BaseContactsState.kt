package com.yandex.pay.base.core.models.contacts

import com.yandex.pay.core.network.models.contacts.ContactId

internal sealed interface BaseContactsState {
    object Empty : BaseContactsState

    /**
     * Not a data class, unlike BillingContactsState.Loaded, so instances compare by identity.
     */
    class Loaded(val value: Map<ContactId, OwnedContact>) : BaseContactsState
}
