/*
 * Holds the edit-contact screen state as an immutable OwnedContact, plus required-field flags,
 * phone and email validation results, edit mode and saving progress. fromArgs builds the starting
 * state from an optional ContactArgument. The ContactArgument carries plain strings, so fromArgs
 * wraps them back into ContactId and ContactOwnerService. Every other field keeps its default:
 * both fields not required, both validations Valid, and saving Idle.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract

import com.yandex.pay.base.core.models.contacts.OwnedContact
import com.yandex.pay.base.core.models.contacts.ValidationResult
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.models.contacts.ContactOwnerService

internal data class EditContactUiState(
    override val id: ContactId = ContactId(""),
    override val ownerService: ContactOwnerService = ContactOwnerService(""),
    override val name: String = "",
    override val surname: String = "",
    override val phone: String = "",
    override val email: String = "",
    val isPhoneRequired: Boolean = false,
    val isEmailRequired: Boolean = false,
    val phoneValidation: ValidationResult = ValidationResult.Valid,
    val emailValidation: ValidationResult = ValidationResult.Valid,
    val isEditMode: Boolean = false,
    val savingState: SavingState = SavingState.Idle
) : OwnedContact {

    companion object {

        fun fromArgs(argument: ContactArgument?): EditContactUiState {
            // With no argument, every field takes its default: an empty id and owner service,
            // blank texts, edit mode off.
            return if (argument == null) {
                EditContactUiState()
            } else {
                // isEditMode is true only when the argument's owner service reports isPayAccount;
                // any other owner opens with edit mode off.
                EditContactUiState(
                    id = ContactId(argument.id),
                    ownerService = ContactOwnerService(argument.ownerService),
                    name = argument.name,
                    surname = argument.surname,
                    phone = argument.phone,
                    email = argument.email,
                    isEditMode = ContactOwnerService(argument.ownerService).isPayAccount,
                )
            }
        }
    }

    /**
     * Progress of a save request; every state built here starts at Idle.
     */
    sealed interface SavingState {
        object Saving : SavingState
        object Saved : SavingState
        object Failed : SavingState
        object Idle : SavingState
    }
}
