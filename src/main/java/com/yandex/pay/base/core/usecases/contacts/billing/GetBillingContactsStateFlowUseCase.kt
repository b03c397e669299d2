/*
 * Returns the repository's stateFlow unchanged, on the main-immediate dispatcher. A collector gets
 * the current BillingContactsState at once and then each later change.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import com.yandex.pay.core.mvi.usecases.FlowDispatchedUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.StateFlow

internal class GetBillingContactsStateFlowUseCase(
    dispatchers: CoroutineDispatchers,
    private val billingContactsRepository: ContactsRepository,
) : FlowDispatchedUseCase<Unit, BillingContactsState>(dispatchers.mainImmediate) {

    /**
     * The override narrows the return type to StateFlow, so code holding this class directly knows
     * the flow always has a current value.
     */
    override fun run(params: Unit): StateFlow<BillingContactsState> {
        return billingContactsRepository.stateFlow
    }
}
