/*
 * Sends an edited OwnedContact to the server and returns the contact the server sends back. The
 * contact is converted forward with ContactConverter.convert for the request, and the response
 * contact is converted back with reverse.
 */
package com.yandex.pay.base.network.usecases.contact

import com.yandex.pay.base.core.models.contacts.OwnedContact
import com.yandex.pay.base.network.converters.ContactConverter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase
import com.yandex.pay.core.network.api.pay.PayApi
import com.yandex.pay.core.network.models.ContactsUpdateResponseDto
import com.yandex.pay.core.network.request.user.UpdateContactRequest
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class UpdateContactUseCase(
    dispatchers: CoroutineDispatchers,
    private val contactConverter: ContactConverter,
    private val api: PayApi,
) : RequestResponseUseCase<OwnedContact, UpdateContactRequest, ContactsUpdateResponseDto, OwnedContact>(dispatchers) {

    override fun transformRequest(params: OwnedContact): UpdateContactRequest {
        return UpdateContactRequest(contact = contactConverter.convert(params))
    }

    override suspend fun performRequest(request: UpdateContactRequest):
        Result<ContactsUpdateResponseDto> = api.updateContact(request)

    override fun transformResponse(response: ContactsUpdateResponseDto):
        OwnedContact = contactConverter.reverse(response.contact)
}
