/*
 * Sends an edited contact to the server and stores the contact it returns in the local contact
 * map, reporting the outcome as a ContactValidationError. The stored value is the server's
 * response, not the parameter, keyed by the response's id. A failure at either step is reported to
 * metrica and mapped by contactChangesErrorMapper rather than thrown.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.core.models.contacts.BaseContactsState
import com.yandex.pay.base.core.models.contacts.ContactValidationError
import com.yandex.pay.base.core.models.contacts.OwnedContact
import com.yandex.pay.base.core.repositories.contacts.ContactDetailsRepository
import com.yandex.pay.base.core.usecases.network.contacts.ContactsSearchUseCase
import com.yandex.pay.core.mvi.usecases.DispatchedUseCase
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class UpdateContactUseCase(
    dispatchers: CoroutineDispatchers,
    private val apiUpdateContactsUseCase: ContactsSearchUseCase,
    private val contactsRepository: ContactDetailsRepository,
    private val contactChangesErrorMapper: ContactChangesErrorMapper,
    private val metrica: AbstractMetricaReporter,
) : DispatchedUseCase<OwnedContact, ContactValidationError>(dispatchers.io) {
    override suspend fun run(parameter: OwnedContact): ContactValidationError {
        return try {
            val updatedContact = apiUpdateContactsUseCase.execute(parameter).getOrThrow()
            // A Loaded map is copied and the entry under updatedContact.id is replaced or added.
            // An Empty state becomes Loaded holding just this contact, so the contact is stored
            // even when nothing was loaded before.
            contactsRepository.reduce {
                when (it) {
                    is BaseContactsState.Loaded -> {
                        BaseContactsState.Loaded(
                            value = it.value.toMutableMap().apply {
                                put(updatedContact.id, updatedContact)
                            },
                        )
                    }
                    BaseContactsState.Empty -> {
                        BaseContactsState.Loaded(mapOf(updatedContact.id to updatedContact))
                    }
                }
            }
            return ContactValidationError.None
        } catch (t: Throwable) {
            metrica.reportException(t, "Update contact failed")
            contactChangesErrorMapper.map(t)
        }
    }
}
