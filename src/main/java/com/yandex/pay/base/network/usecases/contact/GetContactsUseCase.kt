/*
 * Fetches the user's contacts from PayApi and converts each returned contact into an OwnedContact.
 * No input is needed, so the Unit parameter becomes an empty UserContactsRequest.
 */
package com.yandex.pay.base.network.usecases.contact

import com.yandex.pay.base.core.models.contacts.OwnedContact
import com.yandex.pay.base.network.converters.ContactConverter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase
import com.yandex.pay.core.network.api.pay.PayApi
import com.yandex.pay.core.network.models.ContactsResponse
import com.yandex.pay.core.network.request.user.UserContactsRequest
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class GetContactsUseCase(
    dispatchers: CoroutineDispatchers,
    private val contactConverter: ContactConverter,
    private val api: PayApi,
) : RequestResponseUseCase<Unit, UserContactsRequest, ContactsResponse, List<OwnedContact>>(dispatchers) {

    override fun transformRequest(params: Unit): UserContactsRequest =
        UserContactsRequest()

    override suspend fun performRequest(request: UserContactsRequest): Result<ContactsResponse> =
        api.getUserContacts(request)

    override fun transformResponse(response: ContactsResponse): List<OwnedContact> =
        response.contacts.map(contactConverter::reverse)
}
