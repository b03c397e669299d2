/*
 * Runs the email and phone validators chosen by a list of contact types against one ContactInfo
 * and folds their outcomes into a single StatusValidation. validateContacts collects each
 * validator's result in list order and keeps only the failures. run then picks Success when none
 * failed, and otherwise FailedFields carrying those failures.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.core.models.contacts.ContactInfo
import com.yandex.pay.base.core.models.contacts.ContactType
import com.yandex.pay.base.core.models.contacts.FailedField
import com.yandex.pay.base.core.models.contacts.StatusValidation
import com.yandex.pay.base.core.models.contacts.ValidatedContact
import com.yandex.pay.base.core.models.contacts.ValidationResult
import com.yandex.pay.base.core.models.contacts.ValidationStatus
import com.yandex.pay.core.mvi.usecases.ParameterizedDispatchedUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class ValidateContactsUseCase(
    dispatchers: CoroutineDispatchers,
    private val validatePhoneUseCase: ValidatePhoneUseCase,
    private val validateEmailUseCase: ValidateEmailUseCase,
) : ParameterizedDispatchedUseCase<ContactInfo, List<ContactType>, ValidatedContact>(dispatchers.default) {
    private suspend fun validateContacts(
        contactInfo: ContactInfo,
        contactTypes: List<ContactType>,
    ): List<FailedField> {
        val results = ArrayList<ValidationResult>(contactTypes.size)
        // Each entry triggers its validator, so a type listed twice is checked twice and can yield
        // two identical failures.
        for (contactType in contactTypes) {
            when (contactType) {
                ContactType.EMAIL -> {
                    results.add(validateEmailUseCase.execute(contactInfo))
                }
                ContactType.PHONE -> {
                    results.add(validatePhoneUseCase.execute(contactInfo))
                }
            }
        }
        return results.filterIsInstance<ValidationResult.Failure>().map { it.failedValidation }
    }

    override suspend fun run(contactInfo: ContactInfo, contactTypes: List<ContactType>): ValidatedContact {
        val failedFields = validateContacts(contactInfo, contactTypes)
        // For example, types [EMAIL, PHONE] with an empty email and a phone that passes give
        // FailedFields holding one EMAIL failure with EMPTY. An empty type list gives Success.
        val validationStatus = if (failedFields.isEmpty()) {
            ValidationStatus.Success
        } else {
            ValidationStatus.FailedFields(failedFields)
        }
        return StatusValidation(validationStatus)
    }
}
