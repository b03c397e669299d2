/*
 * Deletes a contact on the server, then removes it from the locally held contact map and returns
 * ContactValidationError.None on success. The remote call runs first, so the local state changes
 * only after getOrThrow succeeds. Any thrown failure is reported to metrica and turned into an
 * error value by contactChangesErrorMapper instead of propagating to the caller.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.core.models.contacts.BaseContactsState
import com.yandex.pay.base.core.models.contacts.ContactValidationError
import com.yandex.pay.base.core.models.contacts.OwnedContact
import com.yandex.pay.base.core.repositories.contacts.ContactDetailsRepository
import com.yandex.pay.base.core.usecases.network.contacts.ContactsSaveUseCase
import com.yandex.pay.core.mvi.usecases.DispatchedUseCase
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class DeleteContactUseCase(
    dispatchers: CoroutineDispatchers,
    private val apiDeleteContactsUseCase: ContactsSaveUseCase,
    private val contactsRepository: ContactDetailsRepository,
    private val contactChangesErrorMapper: ContactChangesErrorMapper,
    private val metrica: AbstractMetricaReporter,
) : DispatchedUseCase<OwnedContact, ContactValidationError>(dispatchers.io) {
    override suspend fun run(parameter: OwnedContact): ContactValidationError {
        return try {
            // getOrThrow turns a failed result into an exception, so the catch below handles
            // failed results and thrown errors the same way.
            apiDeleteContactsUseCase.execute(parameter.id).getOrThrow()
            contactsRepository.reduce {
                // Empty stays Empty; Loaded is rebuilt without the deleted id, and if that id is
                // absent the copy keeps every entry.
                when (it) {
                    is BaseContactsState.Empty -> {
                        BaseContactsState.Empty
                    }
                    is BaseContactsState.Loaded -> {
                        BaseContactsState.Loaded(
                            value = it.value.filterKeys { key ->
                                key != parameter.id
                            }.toMutableMap(),
                        )
                    }
                }
            }
            ContactValidationError.None
        } catch (t: Throwable) {
            metrica.reportException(t, "Remove contact failed")
            contactChangesErrorMapper.map(t)
        }
    }
}
