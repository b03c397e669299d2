/*
 * Internal holder for a BillingContactsState, which starts from the constructor value and changes
 * only through StateRepository.reduce.
 */
package com.yandex.pay.base.core.repositories.contacts

import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.repositories.base.StateRepository

internal abstract class ContactsRepository(
    initialState: BillingContactsState
) : StateRepository<BillingContactsState>(initialState)
