/*
 * Saves a billing contact edited during the payment step and makes it the selected billing
 * contact. It reuses the shared contact edit flow from ContactEditBaseViewModel and changes two
 * points in it. executeContactUsecase picks the save path from the contact's owner service. Once a
 * save succeeds, onUpdateSuccess selects the contact, shows the success effect and closes the
 * screen, in that order.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep

import androidx.lifecycle.SavedStateHandle

import com.yandex.pay.base.core.models.contacts.ContactValidationError
import com.yandex.pay.base.core.models.contacts.OwnedContact
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.DeleteContactUseCase
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsUseCase
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.ContactEditBaseViewModel
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.BillingContactEditContract
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter

internal class PaymentContactEditViewModel(
    private val selectBillingContactUseCase: SelectBillingContactUseCase,
    savedStateHandle: SavedStateHandle,
    storeConfig: IntentScopes,
    router: BottomSheetRouter,
    private val metrica: AbstractMetricaReporter,
    private val createContactUseCase: CreateContactUseCase,
    removeContactUseCase: DeleteContactUseCase,
    updateContactUseCase: UpdateContactUseCase,
    getCurrentRequiredFieldsUseCase: GetRequiredFieldsUseCase,
    validateEmailUseCase: ValidateEmailUseCase,
    validatePhoneUseCase: ValidatePhoneUseCase,
) : ContactEditBaseViewModel(
        storeConfig = storeConfig,
        router = router,
        savedStateHandle = savedStateHandle,
        metrica = metrica,
        createContactUseCase = createContactUseCase,
        removeContactUseCase = removeContactUseCase,
        updateContactUseCase = updateContactUseCase,
        getCurrentRequiredFieldsUseCase = getCurrentRequiredFieldsUseCase,
        validateEmailUseCase = validateEmailUseCase,
        validatePhoneUseCase = validatePhoneUseCase,
    ) {

    /**
     * Overridden to false, so this screen opts out of the base class's first validation step.
     */
    override val isNeedFirstValidation: Boolean = false

    /**
     * Checks run in this order. A pay-account contact takes the base save path. A passport-account
     * contact is always created anew, even if it has an id. Any other contact is created only
     * while its id is empty. For example, a contact with an unknown owner and id "42" falls to the
     * last branch and is not saved.
     */
    override suspend fun executeContactUsecase(): ContactValidationError =
        if (currentState.ownerService.isPayAccount) {
            super.executeContactUsecase()
        } else if (currentState.ownerService.isPassportAccount) {
            createContactUseCase.execute(currentState)
        } else if (currentState.id.value.isEmpty()) {
            createContactUseCase.execute(currentState)
        } else {
            // Reports the unexpected owner to metrica and returns the UNKNOWN reason as a
            // validation error, so the caller gets an error result instead of an exception.
            metrica.reportLogicError("Unknown owner service ${currentState.ownerService} in billing contact")
            ContactValidationError.ReasonError(ContactValidationError.ReasonError.Reason.UNKNOWN)
        }

    internal interface Factory : ViewModelCreator.SavedStateFactory

    /**
     * Runs as an MVI intent. Selecting comes first so the contact is already the billing choice
     * before the success effect is sent and the router goes back.
     */
    override suspend fun onUpdateSuccess(
        contact: OwnedContact,
        contactsChanged: Boolean
    ) = intent {
        selectBillingContactUseCase.execute(contact)
        sideEffect(BillingContactEditContract.ShowSuccess.INSTANCE)
        router.goBack()
    }
}
