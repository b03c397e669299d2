/*
 * Checks the email in a ContactInfo and returns Valid, or a Failure tagged with ContactType.EMAIL
 * and a reason.
 */
package com.yandex.pay.base.core.usecases.contacts

import android.util.Patterns
import com.yandex.pay.base.core.models.contacts.ContactError
import com.yandex.pay.base.core.models.contacts.ContactInfo
import com.yandex.pay.base.core.models.contacts.ContactType
import com.yandex.pay.base.core.models.contacts.FailedField
import com.yandex.pay.base.core.models.contacts.ValidationResult
import com.yandex.pay.core.mvi.usecases.DispatchedUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

/**
 * Validates email.
 */
internal class ValidateEmailUseCase(
    dispatchers: CoroutineDispatchers,
) : DispatchedUseCase<ContactInfo, ValidationResult>(dispatchers.default) {

    /**
     * Null or empty gives EMPTY. Any other string, including one made only of spaces, must fully
     * match Patterns.EMAIL_ADDRESS or it gives INVALID, so a domain with no dot after the @ fails.
     */
    private fun validateEmailAddress(email: String?): ValidationResult = when {
        email.isNullOrEmpty() -> ValidationResult.Failure(
            FailedField(ContactType.EMAIL, ContactError.EMPTY),
        )
        !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> ValidationResult.Failure(
            FailedField(ContactType.EMAIL, ContactError.INVALID),
        )
        else -> ValidationResult.Valid
    }

    override suspend fun run(parameter: ContactInfo): ValidationResult {
        return validateEmailAddress(parameter.email)
    }
}
