/*
 * Checks whether a contact belongs to the owner service that GetPayContactsTypeUseCase currently
 * reports, running on the IO dispatcher.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.core.models.contacts.OwnedContact
import com.yandex.pay.core.mvi.usecases.DispatchedUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class IsOwnerServiceMatchUseCase(
    dispatchers: CoroutineDispatchers,
    private val getOwnerServiceUseCase: GetPayContactsTypeUseCase,
) : DispatchedUseCase<OwnedContact, Boolean>(dispatchers.io) {

    override suspend fun run(params: OwnedContact): Boolean {
        // This is plain equality, so a contact from any other owner service yields false.
        return params.ownerService == getOwnerServiceUseCase.execute(Unit)
    }
}
