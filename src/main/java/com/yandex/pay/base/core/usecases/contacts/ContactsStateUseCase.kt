/*
 * Exposes the contact details repository's state flow directly, without transformation.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.core.models.contacts.BaseContactsState
import com.yandex.pay.base.core.repositories.contacts.ContactDetailsRepository
import com.yandex.pay.core.mvi.usecases.FlowDispatchedUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow

/**
 * Use case for contacts state
 * */
internal class ContactsStateUseCase(
    dispatchers: CoroutineDispatchers,
    private val contactsRepository: ContactDetailsRepository
) : FlowDispatchedUseCase<Unit, BaseContactsState>(dispatchers.mainImmediate) {

    /**
     * Collected on the main-immediate dispatcher rather than IO, so emissions reach a caller
     * already on the main thread without an extra redispatch.
     */
    override fun run(params: Unit): Flow<BaseContactsState> = contactsRepository.stateFlow
}
