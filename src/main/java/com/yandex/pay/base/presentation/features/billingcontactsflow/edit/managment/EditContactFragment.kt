/*
 * Shows a form for creating or editing a billing contact (name, surname, phone, email) and
 * forwards what the user does to ContactManagementViewModel. Field edits reach the view model
 * through each field's fieldHandler, and button taps reach onSaveClick, onBackClick and
 * onRemoveClick. Each EditContactUiState passed to render redraws the header, the main button's
 * state and the fields with their validation errors. One-off events in sideEffect show a snackbar,
 * open the removal dialog or make an accessibility announcement. A removal confirmation comes back
 * from the child dialog as a fragment result, and only an accepted one calls onRemoveAccept.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.core.models.contacts.ValidationResult
import com.yandex.pay.base.core.models.contacts.getErrorMessageResForEmail
import com.yandex.pay.base.core.models.contacts.getErrorMessageResForPhone
import com.yandex.pay.base.databinding.YpayFragmentEditBillingContactBinding
import com.yandex.pay.base.di.FeatureComponentFactories
import com.yandex.pay.base.presentation.features.billingcontactsflow.dialogremove.RemoveDialogFragment
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactsFlowComponent
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.BillingContactEditContract
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.base.presentation.views.contact.ContactEditText
import com.yandex.pay.base.presentation.views.extentions.showSnackBar
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.core.design.extensions.setVisible
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.MviFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.strings.R as StringsR
import com.yandex.pay.core.widgets.buttons.MainButtonState

internal class EditContactFragment :
    MviFragment<EditContactUiState, BillingContactEditContract>(R.layout.ypay_fragment_edit_billing_contact) {

    /**
     * Built on first access from the component obtained through scopedComponent. The creator
     * branch depends on which ViewModelCreator variant the component supplies: SavedStateFactory
     * receives the handle, and NoArgFactory ignores it.
     */
    override val viewModel: ContactManagementViewModel by viewModels {
        val component: BillingContactsFlowComponent by scopedComponent {
            (ComponentFinder.find(ComponentProvider::class.java, this).component as FeatureComponentFactories)
                .billingContactListComponentFactory().create()
        }
        val factory: ViewModelCreator = component.editBillingContactViewModelFactory

        // findNavController throws outside a navigation host, so the view model must first be
        // touched while this fragment is hosted by one. A null back-stack savedStateHandle is
        // passed on unchanged.
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle,
        ) { savedStateHandle ->
            when (factory) {
                is ViewModelCreator.SavedStateFactory -> factory.create(savedStateHandle)
                is ViewModelCreator.NoArgFactory -> factory.create()
            }
        }
    }

    private val binding: YpayFragmentEditBillingContactBinding by viewBinding(YpayFragmentEditBillingContactBinding::bind)

    /**
     * These strings are resolved lazily because getString needs an attached context. They are read
     * only from renderHeader.
     */
    private val editTitle: String by lazy { getString(StringsR.string.ypay_edit_billing_contact_edit_title) }
    private val editButtonText: String by lazy { getString(StringsR.string.ypay_edit_billing_contact_edit_button_text) }

    private val createTitle: String by lazy { getString(StringsR.string.ypay_edit_billing_contact_create_title) }
    private val createButtonText: String by lazy { getString(StringsR.string.ypay_edit_billing_contact_create_button_text) }

    /**
     * Order matters for the main button. renderHeader rewrites its title through copy, and
     * renderSavingState then sets its enabled or loading state on top of that.
     */
    override fun render(state: EditContactUiState) {
        super.render(state)
        renderHeader(state)
        renderSavingState(state)
        renderFields(state)
    }

    override fun sideEffect(sideEffect: BillingContactEditContract) {
        when (sideEffect) {
            is BillingContactEditContract.ShowError -> {
                showSnackBar(
                    title = getString(sideEffect.errorMessage),
                    iconRes = sideEffect.icon,
                    duration = sideEffect.duration,
                )
            }
            is BillingContactEditContract.CloseEditor -> RemoveDialogFragment().show(
                childFragmentManager,
                getString(StringsR.string.ypay_edit_billing_contact_dialog_remove_title),
            )
            is BillingContactEditContract.ShowResource -> binding.root.announceForAccessibility(
                getString(sideEffect.resId),
            )
            is BillingContactEditContract.ShowSuccess -> Unit
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Hide the keyboard; failures are ignored
        runCatching {
            // requireContext and requireActivity throw once the fragment is detached; runCatching
            // absorbs that.
            val inputManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val currentFocusedView = requireActivity().currentFocus

            // When nothing has focus, currentFocus is null and a null token is passed.
            inputManager.hideSoftInputFromWindow(currentFocusedView?.windowToken, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ypayMainButton.setOnClickListener(::handleSaveClick)
            ypayMainButton.setAccessibilityNodeClass(Button::class.java)
            ypayBackButton.setOnClickListener(::handleBackClick)
            ypayBackButton.setAccessibilityNodeClass(Button::class.java)
            ypayRemoveIcon.setOnClickListener(::handleRemoveClick)
            ypayRemoveIcon.setAccessibilityNodeClass(Button::class.java)
            // Every keystroke path goes straight to the view model, which returns the updated
            // values through render.
            nameField.fieldHandler = viewModel::onNameUpdated
            surnameField.fieldHandler = viewModel::onSurnameUpdated
            phoneField.fieldHandler = viewModel::onPhoneUpdated
            emailField.fieldHandler = viewModel::onEmailUpdated
            // Only the email field, the last in the form, gets doneAction.
            emailField.doneAction = true

            // isAccessibilityHeading exists only from API 28, so older devices skip marking the
            // title as a heading.
            if (Build.VERSION.SDK_INT >= 28) {
                ypayTitle.isAccessibilityHeading = true
            }
        }

        // The listener sits on childFragmentManager because RemoveDialogFragment is shown there.
        // The request key is the same string read as the boolean key in handleRemoveAccepted.
        childFragmentManager.setFragmentResultListener(
            "remove_accepting_key",
            this,
        ) { key, bundle ->
                handleRemoveAccepted(key, bundle)
            }
    }

    private fun renderHeader(state: EditContactUiState) {
        // isEditMode picks both texts: for example, true gives the edit title and edit button text
        // and shows the remove icon, while false gives the create texts and hides it.
        val headerText = if (state.isEditMode) editTitle else createTitle
        binding.ypayTitle.setTextIfChanged(headerText)

        val buttonText = if (state.isEditMode) editButtonText else createButtonText
        // copy keeps the button's other properties and clears any subline.
        binding.ypayMainButton.state = binding.ypayMainButton.state.copy(
            titleText = buttonText,
            sublineText = null,
        )

        binding.ypayRemoveIcon.setVisible(state.isEditMode)
    }

    private fun renderFields(state: EditContactUiState) {
        // Name and surname carry no error state; only phone and email are validated.
        binding.nameField.update(ContactEditText.EditTextState(state.name))
        binding.surnameField.update(ContactEditText.EditTextState(state.surname))

        // A Failure maps its error to a phone-specific message resource, and Valid clears the
        // error.
        val phoneErrorState = when (val phoneValidation = state.phoneValidation) {
            is ValidationResult.Failure -> ContactEditText.ErrorState.Error(
                getString(
                    phoneValidation.failedValidation.error.getErrorMessageResForPhone(),
                ),
            )
            is ValidationResult.Valid -> ContactEditText.ErrorState.NoError
        }
        binding.phoneField.update(ContactEditText.EditTextState(state.phone, phoneErrorState))

        val emailErrorState = when (val emailValidation = state.emailValidation) {
            is ValidationResult.Failure -> ContactEditText.ErrorState.Error(
                getString(
                    emailValidation.failedValidation.error.getErrorMessageResForEmail(),
                ),
            )
            is ValidationResult.Valid -> ContactEditText.ErrorState.NoError
        }
        binding.emailField.update(ContactEditText.EditTextState(state.email, emailErrorState))
    }

    private fun renderSavingState(state: EditContactUiState) {
        // Idle and Saved both enable the button, Saving shows loading and Failed disables it. Any
        // other SavingState returns early and leaves the button as it was.
        val newButtonState = when (state.savingState) {
            EditContactUiState.SavingState.Idle -> MainButtonState.ButtonState.ENABLED
            EditContactUiState.SavingState.Saving -> MainButtonState.ButtonState.LOADING
            EditContactUiState.SavingState.Saved -> MainButtonState.ButtonState.ENABLED
            EditContactUiState.SavingState.Failed -> MainButtonState.ButtonState.DISABLED
            else -> return
        }

        binding.ypayMainButton.updateState(newButtonState)
    }

    /**
     * Skips reassigning the title when the text is unchanged, so repeated renders with the same
     * mode do not touch the view.
     */
    private fun TextView.setTextIfChanged(newText: String) {
        if (text != newText) {
            text = newText
        }
    }

    private fun handleSaveClick(view: View) {
        viewModel.onSaveClick()
    }

    private fun handleBackClick(view: View) {
        viewModel.onBackClick()
    }

    private fun handleRemoveClick(view: View) {
        viewModel.onRemoveClick()
    }

    private fun handleRemoveAccepted(key: String, bundle: Bundle) {
        // A missing key reads as false, so a result without an explicit true never triggers
        // removal.
        val isAccepted = bundle.getBoolean("remove_accepting_key", false)
        if (isAccepted) {
            viewModel.onRemoveAccept()
        }
    }
}
