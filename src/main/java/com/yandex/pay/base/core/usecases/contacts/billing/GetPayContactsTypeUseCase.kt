/*
 * Returns a new ContactOwnerService built from the constant "pay" on every call. It takes no input
 * and keeps no state.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.core.mvi.usecases.DispatchedUseCase
import com.yandex.pay.core.network.models.contacts.ContactOwnerService
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class GetPayContactsTypeUseCase(
    dispatchers: CoroutineDispatchers,
) : DispatchedUseCase<Unit, ContactOwnerService>(dispatchers.default) {

    override suspend fun run(params: Unit): ContactOwnerService =
        ContactOwnerService(SERVICE_TYPE)

    private companion object {
        const val SERVICE_TYPE = "pay"
    }
}
