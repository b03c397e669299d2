package com.yandex.pay.base.core.usecases.network.contacts

import com.yandex.pay.base.core.models.contacts.OwnedContact
import com.yandex.pay.core.mvi.usecases.BackendUseCaseAdapter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase

/**
 * The type arguments are those of the backend use case it wraps.
 */
internal class ContactsSearchUseCase(
    backendUseCase: RequestResponseUseCase<OwnedContact, *, *, OwnedContact>
) : BackendUseCaseAdapter<OwnedContact, OwnedContact>(backendUseCase = backendUseCase)
