/*
 * Creates or edits a billing contact by handing every collaborator to ContactEditBaseViewModel and
 * overriding only the success hook. After a save it goes back, shows an announcement chosen by
 * whether the contact already existed, and sends a metrica event that records which of the name,
 * surname, phone and email fields hold a value.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment

import com.yandex.pay.base.core.models.contacts.OwnedContact
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.DeleteContactUseCase
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsUseCase
import com.yandex.pay.base.metrica.events.BillingContactEvent
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.ContactEditBaseViewModel
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.BillingContactEditContract
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.strings.YpayStringIds
import androidx.lifecycle.SavedStateHandle

internal class ContactManagementViewModel(
    savedStateHandle: SavedStateHandle,
    storeConfig: IntentScopes,
    router: FullscreenRouter,
    metrica: AbstractMetricaReporter,
    createContactUseCase: CreateContactUseCase,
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
     * A plain constructor parameter cannot be read from member functions, so metrica is kept in
     * this property for use inside onUpdateSuccess.
     */
    private val metricaReporter = metrica

    /**
     * isExistingContact picks the branch. False gives the saved-new-contact announcement and a
     * created event. True gives the existing-contact-updated announcement and an edited event.
     */
    override suspend fun onUpdateSuccess(contact: OwnedContact, isExistingContact: Boolean) {
        intent {
            // goBack is requested before the announcement side effect is emitted and before the
            // event is sent, in both branches.
            router.goBack()
            if (!isExistingContact) {
                sideEffect(BillingContactEditContract.ShowResource(YpayStringIds.ypay_announcement_saved_new_contact))
                // Each flag is true only for a non-null, non-empty value. For example, an email of
                // "" and a phone of null both report false, while a name of "A" reports true.
                metricaReporter.send(
                    BillingContactEvent.BillingContactCreatedEvent(
                        isEmailFilled = !contact.email.isNullOrEmpty(),
                        isNameFilled = !contact.name.isNullOrEmpty(),
                        isSurnameFilled = !contact.surname.isNullOrEmpty(),
                        isPhoneFilled = !contact.phone.isNullOrEmpty(),
                    )
                )
            } else {
                sideEffect(BillingContactEditContract.ShowResource(YpayStringIds.ypay_announcement_existing_contact_updated))
                // The edited event takes the same four flags as the created event, computed the
                // same way. Only the order of the named arguments differs.
                metricaReporter.send(
                    BillingContactEvent.BillingContactEditedEvent(
                        isNameFilled = !contact.name.isNullOrEmpty(),
                        isSurnameFilled = !contact.surname.isNullOrEmpty(),
                        isPhoneFilled = !contact.phone.isNullOrEmpty(),
                        isEmailFilled = !contact.email.isNullOrEmpty(),
                    )
                )
            }
        }
    }

    /**
     * Declares nothing of its own and only extends ViewModelCreator.SavedStateFactory.
     */
    interface Dependencies : ViewModelCreator.SavedStateFactory
}
