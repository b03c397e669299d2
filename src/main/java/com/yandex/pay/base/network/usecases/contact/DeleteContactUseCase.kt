/*
 * Deletes a contact by sending its id to PayApi. The server result carries no body to convert, so
 * transformResponse simply returns Unit.
 */
package com.yandex.pay.base.network.usecases.contact

import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase
import com.yandex.pay.core.network.api.pay.PayApi
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.request.user.DeleteContactRequest
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class DeleteContactUseCase(
    dispatchers: CoroutineDispatchers,
    private val api: PayApi,
) : RequestResponseUseCase<ContactId, DeleteContactRequest, Unit, Unit>(dispatchers) {

    /**
     * Unwraps the ContactId into its raw value, which is what the request carries.
     */
    override fun transformRequest(params: ContactId) =
        DeleteContactRequest(contactId = params.value)

    override suspend fun performRequest(request: DeleteContactRequest) =
        api.deleteContact(request)

    override fun transformResponse(response: Unit) =
        Unit
}
