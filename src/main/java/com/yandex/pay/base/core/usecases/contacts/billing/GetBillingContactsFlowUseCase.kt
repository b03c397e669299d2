/*
 * Exposes billing contacts as a flow of contact maps on the main-immediate dispatcher. It executes
 * GetBillingContactsStateFlowUseCase and wraps the resulting state flow in a hand-written Flow.
 * Each state is forwarded one-to-one and in order: Loaded becomes its map and Empty becomes null.
 * Nothing runs until the returned flow is collected, and each collector starts its own upstream
 * collection.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.core.mvi.usecases.FlowDispatchedUseCase
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GetBillingContactsFlowUseCase(
    dispatchers: CoroutineDispatchers,
    private val getBillingContactsStateFlowUseCase: GetBillingContactsStateFlowUseCase,
) : FlowDispatchedUseCase<Unit, Map<ContactId, BillingContact>?>(dispatchers.mainImmediate) {

    override fun run(params: Unit): Flow<Map<ContactId, BillingContact>?> {
        return getBillingContactsStateFlowUseCase.execute().mapToBillingContacts()
    }

    private fun Flow<BillingContactsState>.mapToBillingContacts(): Flow<Map<ContactId, BillingContact>?> =
        object : Flow<Map<ContactId, BillingContact>?> {
            // Upstream is collected inside this collect call, so values reach the downstream
            // collector in the collector's own coroutine, and cancelling the collector stops the
            // upstream collection.
            override suspend fun collect(collector: FlowCollector<Map<ContactId, BillingContact>?>) {
                this@mapToBillingContacts.collect(
                    object : FlowCollector<BillingContactsState> {
                        override suspend fun emit(value: BillingContactsState) {
                            collector.emit(
                                when (value) {
                                    is BillingContactsState.Loaded -> value.value
                                    is BillingContactsState.Empty -> null
                                }
                            )
                        }
                    }
                )
            }
        }
}
