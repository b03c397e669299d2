/*
 * Reads the selected billing contact once. It takes the first value of
 * SelectedBillingContactUseCase's flow, or null if that flow ends without emitting.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.core.mvi.usecases.DispatchedUseCase
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.firstOrNull

internal class GetCurrentSelectedBillingContactUseCase(
    dispatchers: CoroutineDispatchers,
    private val getSelectedBillingContactFlowUseCase: SelectedBillingContactUseCase,
) : DispatchedUseCase<Unit, BillingContact?>(dispatchers.mainImmediate) {
    override suspend fun run(params: Unit): BillingContact? {
        // Suspends until the first emission, then cancels collection, so later selection changes
        // are not seen by this call.
        return getSelectedBillingContactFlowUseCase.execute().firstOrNull()
    }
}
