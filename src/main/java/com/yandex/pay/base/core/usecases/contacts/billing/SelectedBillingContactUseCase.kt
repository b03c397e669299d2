/*
 * Turns the stream of billing contact maps into a stream of the currently selected contact. run
 * wraps the upstream flow in a custom Flow. Its collector converts each emitted map into one
 * contact or null before passing it on, so every upstream emission produces exactly one downstream
 * emission.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.core.mvi.usecases.FlowDispatchedUseCase
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedBillingContactUseCase(
    dispatchers: CoroutineDispatchers,
    private val getBillingContactsFlowUseCase: GetBillingContactsFlowUseCase,
) : FlowDispatchedUseCase<Unit, BillingContact?>(dispatchers.mainImmediate) {

    override fun run(params: Unit): Flow<BillingContact?> {
        return getBillingContactsFlowUseCase.execute()
            .let(::SelectedBillingContactFlow)
    }

    /**
     * Each collect call starts a fresh collection of upstream with a new converting collector.
     */
    private class SelectedBillingContactFlow(
        private val upstream: Flow<Map<ContactId, BillingContact>?>,
    ) : Flow<BillingContact?> {

        override suspend fun collect(collector: FlowCollector<BillingContact?>) {
            upstream.collect(SelectedBillingContactCollector(collector))
        }
    }

    private class SelectedBillingContactCollector(
        private val collector: FlowCollector<BillingContact?>,
    ) : FlowCollector<Map<ContactId, BillingContact>?> {

        // Emits null unless exactly one contact is selected.
        override suspend fun emit(value: Map<ContactId, BillingContact>?) {
            // A null map also yields null through the safe calls.
            collector.emit(value?.values?.singleOrNull { it.isSelected })
        }
    }
}
