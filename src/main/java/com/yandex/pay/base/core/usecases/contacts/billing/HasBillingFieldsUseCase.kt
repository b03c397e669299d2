/*
 * Reports whether the current order asks for any billing fields. It fetches the required fields on
 * the default dispatcher and checks whether the billing field collection has any entries.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsUseCase
import com.yandex.pay.core.mvi.usecases.DispatchedUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class HasBillingFieldsUseCase(
    dispatchers: CoroutineDispatchers,
    private val getCurrentRequiredFieldsUseCase: GetRequiredFieldsUseCase,
) : DispatchedUseCase<Unit, Boolean>(dispatchers.default) {

    override suspend fun run(params: Unit): Boolean {
        val currentRequiredFields = getCurrentRequiredFieldsUseCase.execute(Unit)
        // Any non-empty billing field set yields true, whichever fields it holds.
        return currentRequiredFields.billingFields.isNotEmpty()
    }
}
