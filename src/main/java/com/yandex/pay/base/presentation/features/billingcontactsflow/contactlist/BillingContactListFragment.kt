/*
 * Shows a list of billing contacts driven by a ContactListViewModel, turning each rendered
 * ContactListState into adapter items and a main button state. The view model comes from a scoped
 * billing contacts component found through ComponentFinder, and its factory decides whether the
 * navigation saved state handle reaches it. The enter transition is postponed on attach and
 * started once the content items are handed to the adapter, with a 500 ms timeout as a fallback.
 * Button clicks are forwarded to the view model rather than handled here.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.YpayFragmentBillingContactListBinding
import com.yandex.pay.base.di.FeatureComponentFactories
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactsFlowComponent
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter.ContactListAdapter
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter.ContactListItem
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.MviFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.widgets.buttons.MainButtonState
import com.yandex.pay.core.widgets.recycler.disableUpdatesAnimation
import java.util.concurrent.TimeUnit

internal class BillingContactListFragment :
    MviFragment<ContactListState, Any>(R.layout.ypay_fragment_billing_contact_list) {

    /**
     * The lambda runs once, when the view model is first requested; it passes the current back
     * stack entry's saved state handle, which is null if no entry exists.
     */
    override val viewModel: ContactListViewModel by viewModels {
        val component: BillingContactsFlowComponent by scopedComponent {
            (ComponentFinder.find(ComponentProvider::class.java, this).component as FeatureComponentFactories)
                .billingContactListComponentFactory()
                .create()
        }
        // The kind of creator the component supplies decides, in the when below, whether the saved
        // state handle is used at all.
        val viewModelFactory: ViewModelCreator = component.billingContactListViewModelFactory
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle
        ) { savedStateHandle ->
            // Factories either ignore or consume the saved state handle
            when (viewModelFactory) {
                is ViewModelCreator.NoArgFactory -> viewModelFactory.create()
                is ViewModelCreator.SavedStateFactory -> viewModelFactory.create(savedStateHandle)
            }
        }
    }

    private val binding: YpayFragmentBillingContactListBinding by viewBinding(YpayFragmentBillingContactListBinding::bind)

    private val contactsAdapter: ContactListAdapter = ContactListAdapter()

    override fun render(state: ContactListState) {
        super.render(state)
        when (state) {
            is ContactListState.ShimmerContent -> {
                // Placeholder list for the loading state: with itemsCount 3 it holds Footer, three
                // Spacers and Header2, five items in all.
                val modelsList = mutableListOf<ContactListItem>()
                modelsList.add(ContactListItem.Footer)

                repeat(state.itemsCount) {
                    modelsList.add(ContactListItem.Spacer)
                }

                modelsList.add(ContactListItem.Header2)
                contactsAdapter.setItems(modelsList)
                // Selection cannot be completed while only placeholders are shown.
                binding.ypayMainButton.updateState(MainButtonState.ButtonState.DISABLED)
            }
            is ContactListState.Content -> {
                val updItems: MutableList<ContactListItem> = state.billingContacts.toMutableList()
                // The add row always follows the real contacts and calls back into the view model
                // when tapped.
                updItems.add(ContactListItem.AddItem(viewModel::onAddNewContact))

                // Starting the postponed transition from the adapter callback, rather than at
                // once, lets the screen animate in with real items instead of an empty list.
                contactsAdapter.setItems(updItems) { runEnterTransition() }
                binding.ypayMainButton.updateState(MainButtonState.ButtonState.ENABLED)
            }
            else -> {}
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The transition waits for runEnterTransition, or starts by itself after 500 ms if content
        // never arrives.
        postponeEnterTransition(500, TimeUnit.MILLISECONDS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ypayContactList.apply {
            adapter = contactsAdapter
            disableUpdatesAnimation()
        }

        binding.ypayMainButton.apply {
            // Starts enabled; a later render of the shimmer state disables it until content
            // arrives.
            updateState(MainButtonState.ButtonState.ENABLED)
            setOnClickListener(::onMainButtonClick)
            setAccessibilityNodeClass(Button::class.java)
        }

        binding.ypayBackButton.apply {
            setOnClickListener(::onBackButtonClick)
            setAccessibilityNodeClass(Button::class.java)
        }
    }

    /**
     * Hands completion of the selection to the view model; the fragment keeps no selection state
     * of its own.
     */
    private fun onMainButtonClick(v: View) {
        viewModel.onSelectionComplete()
    }

    private fun onBackButtonClick(v: View) {
        viewModel.onSelectionComplete()
    }

    private fun runEnterTransition() {
        startPostponedEnterTransition()
    }

}
