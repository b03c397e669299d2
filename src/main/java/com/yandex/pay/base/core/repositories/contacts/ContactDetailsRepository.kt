/*
 * Internal holder for a BaseContactsState value that collectors observe through stateFlow and
 * writers replace through reduce.
 */
package com.yandex.pay.base.core.repositories.contacts

import com.yandex.pay.base.core.models.contacts.BaseContactsState
import com.yandex.pay.base.core.repositories.base.StateRepository

internal abstract class ContactDetailsRepository(
    initialState: BaseContactsState
) : StateRepository<BaseContactsState>(initialState)
