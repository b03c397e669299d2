/*
 * Exposes billing contacts as list screen state, starting with a shimmer placeholder and switching
 * to content once the contacts flow emits a non-null map. The nested collector turns each emitted
 * map into list items and wires each item's click and edit callbacks back to this view model
 * before reducing the state. Clicking a contact selects it through a use case, edit and add
 * navigate to the edit screen locally, and completion goes back.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactMutableUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter.ContactListItem
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.ContactArgument
import com.yandex.pay.base.presentation.navigation.screen.EditContactScreen
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.MviViewModel
import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.models.contacts.ContactId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

/**
 * The shimmer row count is read from the saved-state key "preload_items_count" and falls back to 1
 * when that key is absent, so a missing value shows one placeholder row.
 */
internal class ContactListViewModel(
    storeConfig: IntentScopes,
    private val savedStateHandle: SavedStateHandle,
    router: FullscreenRouter,
    private val getBillingContactsFlowUseCase: GetBillingContactsFlowUseCase,
    private val isBillingContactMutableUseCase: IsBillingContactMutableUseCase,
    private val selectBillingContactUseCase: SelectBillingContactUseCase,
) : MviViewModel<ContactListState, Any>(
    initialState = ContactListState.ShimmerContent(
        itemsCount = savedStateHandle.get<Int?>("preload_items_count") ?: 1,
    ),
    storeConfig = storeConfig,
    router = router,
) {

    init {
        // Collection starts during construction, so the shimmer state lasts only until the first
        // non-null emission.
        observeBillingContacts()
    }

    private fun observeBillingContacts() = intent {
        // Null emissions are dropped, so the shimmer stays until a real map arrives, and each
        // later map replaces the whole content.
        getBillingContactsFlowUseCase.execute()
            .filterNotNull()
            .collect(ContactsCollector(this, this@ContactListViewModel))
    }

    internal fun onContactClick(billingContact: BillingContact) = intent {
        selectBillingContactUseCase.execute(billingContact)
    }

    internal fun onEditContactClick(billingContact: BillingContact) = intent {
        // The contact is passed as a ContactArgument under "contact_arg", while onAddNewContact
        // opens the same screen with no bundle.
        router.navToLocal(
            EditContactScreen.screenKey,
            bundleOf(
                "contact_arg" to ContactArgument.fromContact(billingContact),
            ),
        )
    }

    fun onAddNewContact() {
        router.navToLocal(EditContactScreen.screenKey)
    }

    /**
     * This only closes the screen through the router, because each selection has already been
     * applied in onContactClick.
     */
    fun onSelectionComplete() {
        router.goBack()
    }

    companion object

    interface Factory : ViewModelCreator.SavedStateFactory

    private class ContactsCollector(
        private val intentScope: IntentScope<ContactListState, Any>,
        private val viewModel: ContactListViewModel,
    ) : FlowCollector<Map<ContactId, BillingContact>> {

        /**
         * Items follow the map's values iteration order, and an empty map yields Content with an
         * empty list rather than a return to the shimmer.
         */
        override suspend fun emit(map: Map<ContactId, BillingContact>) {
            // Mutability is resolved per contact before the state is reduced.
            val listItems = map.values.map { billingContact ->
                ContactListItem.ContactItem(
                    billingContact = billingContact,
                    isMutable = viewModel.isBillingContactMutableUseCase.execute(billingContact),
                    onEditClick = viewModel::onEditContactClick,
                    onClick = viewModel::onContactClick,
                )
            }
            intentScope.reducer {
                ContactListState.Content(billingContacts = listItems)
            }
        }
    }
}
