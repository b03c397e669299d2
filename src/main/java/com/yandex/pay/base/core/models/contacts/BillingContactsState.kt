/*
 * Billing contacts are either empty or a loaded map keyed by contact id. Loaded is a data class,
 * so it compares by content.
 */
package com.yandex.pay.base.core.models.contacts

import com.yandex.pay.core.network.models.contacts.ContactId

internal sealed interface BillingContactsState {
    object Empty : BillingContactsState

    data class Loaded(val value: Map<ContactId, BillingContact>) : BillingContactsState
}
