/*
 * Binds a backend request-response use case from contact info to an owned contact onto the shared
 * backend adapter, which supplies all behaviour.
 */
package com.yandex.pay.base.core.usecases.network.contacts

import com.yandex.pay.base.core.models.contacts.ContactInfo
import com.yandex.pay.base.core.models.contacts.OwnedContact
import com.yandex.pay.core.mvi.usecases.BackendUseCaseAdapter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase

/**
 * The middle type arguments are wildcards, so the wrapped use case's own types don't matter here.
 */
internal class ContactsFetchUseCase(
    backendUseCase: RequestResponseUseCase<ContactInfo, *, *, OwnedContact>
) : BackendUseCaseAdapter<ContactInfo, OwnedContact>(backendUseCase = backendUseCase)
