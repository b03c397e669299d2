/*
 * Creates a contact through the network use case on the IO dispatcher and, on success, adds the
 * returned contact to the repository state and returns None. Any failure from the request or the
 * state update is reported to metrics under one message. It is then mapped into a validation error
 * that is returned to the caller instead of being propagated.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.core.models.contacts.BaseContactsState
import com.yandex.pay.base.core.models.contacts.ContactInfo
import com.yandex.pay.base.core.models.contacts.ContactValidationError
import com.yandex.pay.base.core.repositories.contacts.ContactDetailsRepository
import com.yandex.pay.base.core.usecases.network.contacts.ContactsFetchUseCase
import com.yandex.pay.core.mvi.usecases.DispatchedUseCase
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class CreateContactUseCase(
    dispatchers: CoroutineDispatchers,
    private val contactsRepository: ContactDetailsRepository,
    private val apiCreateContactsUseCase: ContactsFetchUseCase,
    private val contactChangesErrorMapper: ContactChangesErrorMapper,
    private val metrica: AbstractMetricaReporter
) : DispatchedUseCase<ContactInfo, ContactValidationError>(dispatchers.io) {

    override suspend fun run(params: ContactInfo): ContactValidationError = runCatching {
        // getOrThrow turns a failed Result into an exception so it falls into the getOrElse branch
        // below.
        val contact = apiCreateContactsUseCase.execute(params).getOrThrow()
        contactsRepository.reduce { state ->
            when (state) {
                is BaseContactsState.Empty ->
                    BaseContactsState.Loaded(value = mapOf(contact.id to contact))

                is BaseContactsState.Loaded ->
                    BaseContactsState.Loaded(
                        value = buildMap {
                            putAll(state.value)
                            // Put after putAll so a returned contact whose id is already present
                            // replaces the old entry.
                            put(contact.id, contact)
                        }
                    )
            }
        }
        ContactValidationError.None
    }.getOrElse { exception ->
        metrica.reportException(exception, "Create contact failed")
        contactChangesErrorMapper.map(exception)
    }
}
