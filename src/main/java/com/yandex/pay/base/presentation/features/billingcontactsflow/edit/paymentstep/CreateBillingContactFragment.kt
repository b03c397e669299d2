/*
 * Shows a bottom-sheet form for creating a billing contact with phone and email fields, and
 * forwards user input to PaymentContactEditViewModel. Each emitted EditContactUiState goes through
 * render, which updates the main button, the two fields and the title in turn. Clicks, field edits
 * and a child-fragment removal confirmation are passed back to the view model. The only side
 * effect acted on is ShowSuccess, which reports SuccessCreateContactResult to the bottom sheet.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.LayoutIds
import com.yandex.pay.base.core.models.contacts.ValidationResult
import com.yandex.pay.base.core.models.contacts.getErrorMessageResForEmail
import com.yandex.pay.base.core.models.contacts.getErrorMessageResForPhone
import com.yandex.pay.base.databinding.YpayFragmentCreateBillingContactBinding
import com.yandex.pay.base.di.FeatureComponentFactories
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactsFlowComponent
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.BillingContactEditContract
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.SuccessCreateContactResult
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.BottomSheetResultReceiver
import com.yandex.pay.base.presentation.views.contact.ContactEditText
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.MviFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.navigation.extensions.BottomSheetFragmentExtensions
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.core.widgets.buttons.MainButtonState

/**
 * The request key and the bundle key hold the same string, so the listener registers under it and
 * reads the boolean under it too.
 */
private const val REQUEST_REMOVE_ACCEPT_KEY = "remove_accepting_key"
private const val REMOVE_ACCEPTING_KEY = "remove_accepting_key"

internal class CreateBillingContactFragment :
    MviFragment<EditContactUiState, BillingContactEditContract>(
        LayoutIds.ypay_fragment_create_billing_contact,
    ),
    BottomSheetFragmentExtensions,
    BottomSheetResultReceiver {

    private val binding by viewBinding(YpayFragmentCreateBillingContactBinding::bind)

    // The factory comes from the billing contacts flow component scoped to this fragment.
    override val viewModel: PaymentContactEditViewModel by viewModels {
        // scopedComponent builds the flow component lazily from the ComponentProvider found for
        // this fragment, and the cast assumes that provider's component is a
        // FeatureComponentFactories.
        val component: BillingContactsFlowComponent by scopedComponent {
            (ComponentFinder.find(ComponentProvider::class.java, this).component as FeatureComponentFactories)
                .billingContactListComponentFactory()
                .create()
        }
        // Both ViewModelCreator variants are handled below, and only SavedStateFactory receives
        // the handle.
        val creator: ViewModelCreator = component.createBillingContactViewModelFactory
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle,
        ) { savedStateHandle ->
            when (creator) {
                is ViewModelCreator.NoArgFactory -> creator.create()
                is ViewModelCreator.SavedStateFactory -> creator.create(savedStateHandle)
            }
        }
    }

    override fun render(state: EditContactUiState) {
        // The three binders run after the base render, so every state refreshes the button, the
        // fields and the title together.
        super.render(state)
        bindSavingState(state)
        bindContacts(state)
        bindTitle(state)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAnimationSharedElement()
        with(binding) {
            ypayMainButton.setOnClickListener { viewModel.onSaveClick() }
            ypayMainButton.setAccessibilityNodeClass(Button::class.java)
            ypayBackButton.setOnClickListener { viewModel.onBackClick() }
            ypayBackButton.setAccessibilityNodeClass(Button::class.java)
            // Each edit is passed straight to the view model, and what the field shows comes back
            // through bindContacts on the next render.
            phone.fieldHandler = viewModel::onPhoneUpdated
            email.fieldHandler = viewModel::onEmailUpdated
            email.doneAction = true

            // isAccessibilityHeading exists only from API 28, so older devices skip marking the
            // title as a heading.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ypayTitle.isAccessibilityHeading = true
            }
        }
        // The listener is tied to this fragment's lifecycle on the child manager, so only child
        // fragments can deliver the confirmation.
        childFragmentManager.setFragmentResultListener(
            REQUEST_REMOVE_ACCEPT_KEY,
            this,
        ) { _, result ->
            if (result.getBoolean(REMOVE_ACCEPTING_KEY, false)) viewModel.onRemoveAccept()
        }
    }

    /**
     * ShowError, CloseEditor and ShowResource are received but do nothing here.
     */
    override fun sideEffect(sideEffect: BillingContactEditContract) {
        when (sideEffect) {
            is BillingContactEditContract.ShowError -> Unit
            is BillingContactEditContract.CloseEditor -> Unit
            is BillingContactEditContract.ShowResource -> Unit
            is BillingContactEditContract.ShowSuccess ->
                setBottomSheetResult(SuccessCreateContactResult)
        }
    }

    /**
     * Only Saving shows the loading button, and Saved, Failed and Idle all re-enable it so the
     * user can press save again.
     */
    private fun bindSavingState(state: EditContactUiState) {
        when (state.savingState) {
            EditContactUiState.SavingState.Saving -> binding.ypayMainButton.updateState(MainButtonState.ButtonState.LOADING)
            EditContactUiState.SavingState.Saved -> binding.ypayMainButton.updateState(MainButtonState.ButtonState.ENABLED)
            EditContactUiState.SavingState.Failed -> binding.ypayMainButton.updateState(MainButtonState.ButtonState.ENABLED)
            EditContactUiState.SavingState.Idle -> binding.ypayMainButton.updateState(MainButtonState.ButtonState.ENABLED)
            else -> Unit
        }
    }

    private fun bindTitle(state: EditContactUiState) {
        // If exactly one field is required, its own title is used. For example,
        // isPhoneRequired=true and isEmailRequired=false gives the phone title, while both true or
        // both false fall to the all-fields title.
        val title = when {
            state.isPhoneRequired && !state.isEmailRequired ->
                requireContext().getString(YpayStringIds.ypay_create_billing_contact_phone_title)
            !state.isPhoneRequired && state.isEmailRequired ->
                requireContext().getString(
                    YpayStringIds.ypay_create_billing_contact_email_title,
                )
            else ->
                requireContext().getString(
                    YpayStringIds.ypay_create_billing_contact_all_fields_title,
                )
        }
        binding.ypayTitle.text = title
    }

    override fun onDestroy() {
        super.onDestroy()
        // requireContext and requireActivity throw once the fragment is detached, and runCatching
        // swallows that along with any other failure while the keyboard is hidden.
        runCatching {
            val imm =
                requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = requireActivity().currentFocus
            // When nothing has focus, the token passed is null.
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }

    private fun bindContacts(state: EditContactUiState) {
        // Visibility follows only the required flags, but both fields are still updated below even
        // when hidden.
        binding.phone.isVisible = state.isPhoneRequired
        binding.email.isVisible = state.isEmailRequired
        binding.phone.update(
            ContactEditText.EditTextState(
                text = state.phone,
                errorState =
                    when (val validation = state.phoneValidation) {
                        is ValidationResult.Failure -> {
                            // A failed validation is turned into a phone-specific string resource
                            // and resolved to text here, and a valid result clears the error.
                            ContactEditText.ErrorState.Error(
                                getString(
                                    validation.failedValidation.error.getErrorMessageResForPhone(),
                                ),
                            )
                        }
                        is ValidationResult.Valid -> ContactEditText.ErrorState.NoError
                    },
            ),
        )
        binding.email.update(
            ContactEditText.EditTextState(
                text = state.email,
                errorState =
                    when (val validation = state.emailValidation) {
                        is ValidationResult.Failure -> {
                            // Same mapping as for the phone, but using the email-specific error
                            // message resource.
                            ContactEditText.ErrorState.Error(
                                getString(
                                    validation.failedValidation.error.getErrorMessageResForEmail(),
                                ),
                            )
                        }
                        is ValidationResult.Valid -> ContactEditText.ErrorState.NoError
                    },
            ),
        )
    }
}
