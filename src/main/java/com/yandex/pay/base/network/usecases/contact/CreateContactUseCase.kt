/*
 * Creates a contact on the server. The ContactInfo parameters are built into a
 * CreateContactRequest, sent through PayApi, and the returned contact is converted back into an
 * OwnedContact. The generic type arguments chain these steps, so each method's output type is the
 * next one's input.
 */
package com.yandex.pay.base.network.usecases.contact

import com.yandex.pay.base.core.models.contacts.ContactInfo
import com.yandex.pay.base.core.models.contacts.OwnedContact
import com.yandex.pay.base.network.converters.ContactConverter
import com.yandex.pay.base.utils.nullIfEmpty
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase
import com.yandex.pay.core.network.api.pay.PayApi
import com.yandex.pay.core.network.models.ContactsUpdateResponseDto
import com.yandex.pay.core.network.models.CreateContactDto
import com.yandex.pay.core.network.request.user.CreateContactRequest
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class CreateContactUseCase(
    dispatchers: CoroutineDispatchers,
    private val contactConverter: ContactConverter,
    private val api: PayApi,
) : RequestResponseUseCase<ContactInfo, CreateContactRequest, ContactsUpdateResponseDto, OwnedContact>(dispatchers) {

    override suspend fun performRequest(request: CreateContactRequest): Result<ContactsUpdateResponseDto> {
        return api.createContact(request)
    }

    override fun transformRequest(params: ContactInfo): CreateContactRequest {
        val contact =
            CreateContactDto(
                firstName = params.name.nullIfEmpty(),
                lastName = params.surname.nullIfEmpty(),
                phoneNumber = params.phone?.normalizePhone().nullIfEmpty(),
                email = params.email.nullIfEmpty(),
            )
        return CreateContactRequest(contact = contact)
    }

    override fun transformResponse(response: ContactsUpdateResponseDto): OwnedContact {
        return contactConverter.reverse(response.contact)
    }

    /**
     * trim strips the surrounding whitespace, then every inner space character is removed. For
     * example, " +7 900 12 " becomes "+790012". Other inner whitespace, such as tabs, is kept.
     */
    private fun String.normalizePhone(): String {
        return trim().replace(" ", "")
    }
}
