/*
 * Keeps the edit form's state in the MVI store and reads it back through currentState, so each
 * handler works on the latest snapshot. At startup it loads the order's required billing fields
 * and can validate at once. Field edits run through per-field effect objects. A save validates
 * locally, marks the state as saving, runs create or update, and maps the result onto a field
 * error, a snackbar or the subclass callback. Removal takes two steps: a side effect asks for
 * confirmation, then onRemoveAccept deletes the contact and leaves, or restores the earlier state.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import androidx.lifecycle.SavedStateHandle
import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.base.core.models.contacts.ContactError
import com.yandex.pay.base.core.models.contacts.ContactType
import com.yandex.pay.base.core.models.contacts.ContactValidationError
import com.yandex.pay.base.core.models.contacts.FailedField
import com.yandex.pay.base.core.models.contacts.OwnedContact
import com.yandex.pay.base.core.models.contacts.ValidationResult
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.DeleteContactUseCase
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsUseCase
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.BillingContactEditContract
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.ContactArgument
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.mvi.MviViewModel
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.AppNavigator
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.strings.YpayStringIds
import kotlinx.coroutines.runBlocking

/**
 * The contact form shared by the management screen and the payment step: the fields come from the
 * "contact_arg" argument (none: a new contact), the required ones from the order, and a save
 * creates or updates the contact; what follows a save is the subclass's.
 */
internal abstract class ContactEditBaseViewModel(
    storeConfig: IntentScopes,
    router: AppNavigator,
    savedStateHandle: SavedStateHandle,
    private val metrica: AbstractMetricaReporter,
    private val createContactUseCase: CreateContactUseCase,
    private val removeContactUseCase: DeleteContactUseCase,
    private val updateContactUseCase: UpdateContactUseCase,
    private val getCurrentRequiredFieldsUseCase: GetRequiredFieldsUseCase,
    private val validateEmailUseCase: ValidateEmailUseCase,
    private val validatePhoneUseCase: ValidatePhoneUseCase,
) : MviViewModel<EditContactUiState, BillingContactEditContract>(
    initialState = EditContactUiState.fromArgs(savedStateHandle.get<ContactArgument>("contact_arg")),
    storeConfig = storeConfig,
    router = router,
) {

    /** Whether the fields are checked as soon as the required ones are known. */
    protected open val isNeedFirstValidation: Boolean = true

    /**
     * A snapshot of the store's value, read anew at each use; in onSaveClick it may differ between
     * reads because reducers run in between.
     */
    val currentState: EditContactUiState get() = store.stateFlow.value

    init {
        intent {
            // billingFields is only tested with `in` for PHONE and EMAIL, so any other contact
            // type in it has no effect on this form.
            val requiredFields = getCurrentRequiredFieldsUseCase.execute(Unit).billingFields
            reducer {
                val newState = state.copy(
                    isPhoneRequired = ContactType.PHONE in requiredFields,
                    isEmailRequired = ContactType.EMAIL in requiredFields,
                )
                // A subclass that turns first validation off gets only the required flags here,
                // and checking waits until a save calls validate.
                if (isNeedFirstValidation) validate(newState) else newState
            }
        }
    }

    /**
     * Checks the phone and e-mail that are required or filled in; a failure already in the state
     * stays until its field changes.
     */
    fun validate(state: EditContactUiState): EditContactUiState = runBlocking {
        // A Failure already in the state is kept and skips its use case. Otherwise a field is
        // checked when it is required or non-empty, and set to Valid when it is neither. Example:
        // an optional empty phone gives Valid, while a required empty phone goes to
        // validatePhoneUseCase. runBlocking holds the calling thread until both checks return.
        state.copy(
            phoneValidation = state.phoneValidation.takeIf { it is ValidationResult.Failure }
                ?: if (state.isPhoneRequired || state.phone.isNotEmpty()) {
                    validatePhoneUseCase.execute(state)
                } else {
                    ValidationResult.Valid
                },
            emailValidation = state.emailValidation.takeIf { it is ValidationResult.Failure }
                ?: if (state.isEmailRequired || state.email.isNotEmpty()) {
                    validateEmailUseCase.execute(state)
                } else {
                    ValidationResult.Valid
                },
        )
    }

    /** A contact with an id is updated, one without is created. */
    protected open suspend fun executeContactUsecase(): ContactValidationError =
        if (currentState.id.value.isEmpty()) {
            // An empty id means the contact was never stored, so it is created; a non-empty id is
            // updated.
            createContactUseCase.execute(currentState)
        } else {
            updateContactUseCase.execute(currentState)
        }

    /**
     * isExistingContact is true when the contact already had an id before the save; contact is the
     * state read after the loading reset.
     */
    protected abstract suspend fun onUpdateSuccess(contact: OwnedContact, isExistingContact: Boolean)

    /**
     * Each field handler passes the new text and this view model to its effect class and runs it
     * inside intent; the per-field edit logic lives in that class.
     */
    fun onNameUpdated(name: String) = intent { with(NameChangeEffect(name, this@ContactEditBaseViewModel)) { invoke() } }

    fun onSurnameUpdated(surname: String) = intent { with(SurnameChangeEffect(surname, this@ContactEditBaseViewModel)) { invoke() } }

    fun onPhoneUpdated(phone: String) = intent { with(PhoneChangeEffect(phone, this@ContactEditBaseViewModel)) { invoke() } }

    fun onEmailUpdated(email: String) = intent { with(EmailChangeEffect(email, this@ContactEditBaseViewModel)) { invoke() } }

    /**
     * Leaves at once, outside intent and without touching the state.
     */
    fun onBackClick() {
        router.goBack()
    }

    /** Asks for a confirmation first: the screen opens the remove dialog on CloseEditor. */
    fun onRemoveClick() = intent { with(EmitSideEffect()) { invoke() } }

    fun onSaveClick() = intent {
        // Validating first means a save never reaches the use cases with a field already known to
        // be bad.
        val state = validate(currentState)
        if (state.phoneValidation is ValidationResult.Failure || state.emailValidation is ValidationResult.Failure) {
            // The validated state is written back so the failing fields show their errors, and the
            // save stops. Example: an optional email "a@" is non-empty, so it is checked; if the
            // check fails, no create or update runs.
            reducer(ReplaceStateReducer(state))
            return@intent
        }
        // Built from the validated state, so this validation's results stay in the store during
        // the request.
        reducer(ConstantStateReducer(state.copy(savingState = EditContactUiState.SavingState.Saving)))
        when (val result = executeContactUsecase()) {
            is ContactValidationError.None -> {
                reducer(ResetLoadingReducer)
                // isExistingContact comes from the pre-save snapshot, so a contact created by this
                // save reports false.
                onUpdateSuccess(currentState, state.id.value.isNotEmpty())
            }
            is ContactValidationError.ReasonError -> when (result.reason) {
                // The server's rejection lands on the email field's validation as a Failure, which
                // later validate calls keep as it is.
                ContactValidationError.ReasonError.Reason.INVALID_EMAIL -> reducer(
                    CompleteLoadingReducer(
                        this@ContactEditBaseViewModel,
                        state.copy(emailValidation = ValidationResult.Failure(FailedField(ContactType.EMAIL, ContactError.INVALID))),
                    )
                )
                // Same for a phone number the server rejected.
                ContactValidationError.ReasonError.Reason.INVALID_PHONE -> reducer(
                    CompleteLoadingReducer(
                        this@ContactEditBaseViewModel,
                        state.copy(phoneValidation = ValidationResult.Failure(FailedField(ContactType.PHONE, ContactError.INVALID))),
                    )
                )
                // A reason tied to no field: mark the save as failed, show the generic error
                // snackbar, then apply ClearErrorReducer, in that order.
                ContactValidationError.ReasonError.Reason.UNKNOWN -> {
                    reducer { this.state.copy(savingState = EditContactUiState.SavingState.Failed) }
                    sideEffect(submitError())
                    reducer(ClearErrorReducer)
                }
            }
        }
    }

    /** The user confirmed the removal in the dialog. */
    fun onRemoveAccept() = intent {
        // Snapshot taken before the Saving mark, so a failed delete can put the form back as it
        // was.
        val state = currentState
        reducer(ConstantStateReducer(state.copy(savingState = EditContactUiState.SavingState.Saving)))
        when (removeContactUseCase.execute(state)) {
            is ContactValidationError.None -> {
                // On success the deletion is announced and the screen goes back; no reducer runs
                // on this path.
                sideEffect(BillingContactEditContract.ShowResource(YpayStringIds.ypay_announcement_deleted_contact))
                router.goBack()
            }
            is ContactValidationError.ReasonError -> {
                // A failed delete restores the snapshot and shows the same error message as a
                // failed save.
                reducer(RestoreStateReducer(state))
                sideEffect(submitError())
            }
        }
    }

    /**
     * Builds a new message on each call, used by both failed saves and failed deletes.
     */
    private fun submitError() = BillingContactEditContract.ShowError(
        YpayStringIds.ypay_edit_billing_contact_submit_error,
        DrawableIds.ypay_ic_error,
        Snackbar.LENGTH_LONG,
    )
}
