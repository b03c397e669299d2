package com.yandex.pay.base.core.usecases.network.contacts

import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.mvi.usecases.BackendUseCaseAdapter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase

/**
 * The type arguments are those of the backend use case it wraps.
 */
internal class ContactsSaveUseCase(
    backendUseCase: RequestResponseUseCase<ContactId, *, *, Unit>
) : BackendUseCaseAdapter<ContactId, Unit>(backendUseCase = backendUseCase)
