/*
 * Takes a one-shot snapshot of the billing contacts. It returns the first value of the mapped
 * contacts flow: the map for a Loaded state, or null for Empty.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.core.mvi.usecases.DispatchedUseCase
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.firstOrNull

internal class GetCurrentBillingContactsUseCase(
    dispatchers: CoroutineDispatchers,
    private val getBillingContactsFlowUseCase: GetBillingContactsFlowUseCase,
) : DispatchedUseCase<Unit, Map<ContactId, BillingContact>?>(dispatchers.mainImmediate) {
    override suspend fun run(params: Unit): Map<ContactId, BillingContact>? {
        // firstOrNull stops collecting after one value. The upstream is a StateFlow, so this
        // returns the current state without waiting for a change. Null here means either an Empty
        // state or no emission.
        return getBillingContactsFlowUseCase.execute().firstOrNull()
    }
}
