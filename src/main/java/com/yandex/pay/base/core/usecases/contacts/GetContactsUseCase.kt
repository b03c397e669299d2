package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.core.models.contacts.BaseContactsState
import com.yandex.pay.base.core.repositories.contacts.ContactDetailsRepository
import com.yandex.pay.base.core.usecases.network.contacts.ContactsDeleteUseCase
import com.yandex.pay.core.mvi.usecases.DispatchedUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class GetContactsUseCase(
    dispatchers: CoroutineDispatchers,
    private val contactsRepository: ContactDetailsRepository,
    private val apiGetContactsUseCase: ContactsDeleteUseCase,
) : DispatchedUseCase<Unit, Unit>(dispatchers.io) {

    override suspend fun run(params: Unit) {
        // A failed request keeps contacts already loaded; with none loaded it counts as an empty
        // list, so the state becomes Loaded with no contacts.
        val contacts = apiGetContactsUseCase.execute(params).getOrNull()
        // Otherwise the previous state is replaced entirely, and for duplicate ids the last
        // contact wins.
        contactsRepository.reduce { state ->
            if (contacts == null && state is BaseContactsState.Loaded) state
            else BaseContactsState.Loaded(value = contacts.orEmpty().associateBy { it.id })
        }
    }
}
