/*
 * Builds the billing contacts state from the base contacts and the required fields. Each time
 * either flow emits, the latest pair is handled. Loaded contacts are checked against the required
 * billing fields, and one of them is marked selected. An empty state clears the billing
 * repository. Settings are awaited on every loaded update to choose the selected contact.
 */
package com.yandex.pay.base.data.middleware

import com.yandex.pay.base.core.models.contacts.BaseContactsState
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.models.contacts.OwnedContact
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import com.yandex.pay.base.core.usecases.contacts.ContactsStateUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateContactsUseCase
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase
import com.yandex.pay.base.core.usecases.settings.GetSettingsUseCase
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.network.models.contacts.ContactId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

internal class ContactsMiddleware(
    private val getContactsStateFlowUseCase: ContactsStateUseCase,
    private val getRequiredFieldsFlowUseCase: GetRequiredFieldsFlowUseCase,
    private val awaitSettingsUseCase: GetSettingsUseCase,
    private val validateContactUseCase: ValidateContactsUseCase,
    private val billingContactsRepository: ContactsRepository
) : ScopeBinder {

    private suspend fun handleContactsState(
        baseContactState: BaseContactsState,
        requiredFields: RequiredFields
    ) {
        when (baseContactState) {
            is BaseContactsState.Loaded -> {
                this.updateBillingContacts(baseContactState.value, requiredFields)
            }
            is BaseContactsState.Empty -> {
                resetContactsState()
            }
        }
    }

    private suspend fun updateBillingContacts(
        baseContacts: Map<ContactId, OwnedContact>,
        requiredFields: RequiredFields
    ) {
        // Settings may be null, and then there is no stored id, so selection falls back to the
        // first contact.
        val settings = this.awaitSettingsUseCase.execute(Unit)
        val currentContactId = settings?.billingContactId

        // Prefers the contact whose id is stored in settings if it is still in the map, and
        // otherwise takes the first entry in iteration order. Example: a stored id B with contacts
        // {A, B} selects B, and a stored id C selects A. An empty map selects nothing.
        val contactSelectedId = baseContacts[currentContactId]?.id
            ?: baseContacts.entries.firstOrNull()?.key

        val billingContacts = baseContacts.mapValues { (_, contact) ->
            val validationResult =
                this.validateContactUseCase.execute(contact, requiredFields.billingFields)

            BillingContact(
                baseContact = contact,
                validation = validationResult,
                isSelected = contactSelectedId != null && contact.id == contactSelectedId
            )
        }.toMutableMap()

        billingContactsRepository.reduce {
            BillingContactsState.Loaded(
                billingContacts
            )
        }
    }

    private fun resetContactsState() {
        billingContactsRepository.reduce { BillingContactsState.Empty }
    }

    override fun bindOnScope(scope: CoroutineScope): Job {
        // combine waits until both flows have emitted once. The suspending handler finishes its
        // settings and validation work before the next pair is processed.
        return this.getContactsStateFlowUseCase.execute().combine(
            this.getRequiredFieldsFlowUseCase.execute()
        ) { baseContactsState, requiredFields ->
            handleContactsState(baseContactsState, requiredFields)
        }.launchIn(scope)
    }
}
