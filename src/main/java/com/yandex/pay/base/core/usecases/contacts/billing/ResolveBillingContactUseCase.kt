/*
 * Chooses the billing contact to use. If the current selection passes validation against the
 * order's required billing fields, it is kept. Otherwise the first stored contact that passes is
 * selected and returned. If none passes, the old selection, which may be null or invalid, comes
 * back unchanged.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.usecases.contacts.ValidateContactsUseCase
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsUseCase
import com.yandex.pay.core.mvi.usecases.DispatchedUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class ResolveBillingContactUseCase(
    dispatchers: CoroutineDispatchers,
    private val getCurrentRequiredFieldsUseCase: GetRequiredFieldsUseCase,
    private val validateContactUseCase: ValidateContactsUseCase,
    private val getCurrentBillingContactsUseCase: GetCurrentBillingContactsUseCase,
    private val getCurrentSelectedBillingContactUseCase: GetCurrentSelectedBillingContactUseCase,
    private val selectBillingContactUseCase: SelectBillingContactUseCase,
) : DispatchedUseCase<Unit, BillingContact?>(dispatchers.mainImmediate) {
    override suspend fun run(params: Unit): BillingContact? {
        val currentSelectedContact = getCurrentSelectedBillingContactUseCase.execute(Unit)
        val requiredFields = getCurrentRequiredFieldsUseCase.execute(Unit).billingFields

        // Comparing with true sends a null selection, as well as a failing one, into the else
        // branch.
        if (currentSelectedContact
                ?.let { validateContactUseCase.execute(it, requiredFields).validationStatus.isSuccess } == true
        ) {
            return currentSelectedContact
        } else {
            // if there is a feasible contact among others - select it
            val selectableContact: BillingContact = getCurrentBillingContactsUseCase.execute(Unit)?.values
                ?.firstOrNull { validateContactUseCase.execute(it, requiredFields).validationStatus.isSuccess }
                ?: return currentSelectedContact

            // The new choice is recorded through SelectBillingContactUseCase before it is
            // returned, so callers get the contact that was actually selected.
            selectBillingContactUseCase.execute(selectableContact)
            return selectableContact
        }
    }
}
