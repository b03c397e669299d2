/*
 * Makes the given contact the selected billing contact. It first rewrites the in-memory contacts
 * state on the main-immediate dispatcher so that only the matching id is flagged, then saves the
 * contact's id through SetContactEmailUseCase.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.models.contacts.OwnedContact
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import com.yandex.pay.base.core.usecases.settings.SetContactEmailUseCase
import com.yandex.pay.core.mvi.usecases.DispatchedUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class SelectBillingContactUseCase(
    dispatchers: CoroutineDispatchers,
    private val billingContactsRepository: ContactsRepository,
    private val updateBillingIdSettingsUseCase: SetContactEmailUseCase,
) : DispatchedUseCase<OwnedContact, Unit>(dispatchers.mainImmediate) {

    private fun markSelected(
        state: BillingContactsState.Loaded,
        ownedContact: OwnedContact
    ): BillingContactsState.Loaded {
        // Every entry is rewritten, so any earlier selection is cleared. For example, with A
        // selected and B not, selecting B gives A=false and B=true.
        val updatedValue = state.value.mapValues { (_, contact) ->
            contact.copy(isSelected = contact.id == ownedContact.id)
        }
        return BillingContactsState.Loaded(updatedValue)
    }

    override suspend fun run(params: OwnedContact) {
        // An Empty state is returned unchanged, but the id is still persisted below.
        billingContactsRepository.reduce { state ->
            when (state) {
                is BillingContactsState.Empty -> state
                is BillingContactsState.Loaded -> markSelected(state, params)
            }
        }

        // Persist the selected billing id.
        updateBillingIdSettingsUseCase.execute(params.id)
    }
}
