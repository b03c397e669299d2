/*
 * Checks only the phone of a ContactInfo and returns a ValidationResult on the default dispatcher.
 * A null or empty phone fails with EMPTY. A phone that the platform global-number check rejects
 * fails with INVALID unless it holds 11 or 12 digits. Anything else is Valid.
 */
package com.yandex.pay.base.core.usecases.contacts

import android.telephony.PhoneNumberUtils
import com.yandex.pay.base.core.models.contacts.ContactError
import com.yandex.pay.base.core.models.contacts.ContactInfo
import com.yandex.pay.base.core.models.contacts.ContactType
import com.yandex.pay.base.core.models.contacts.FailedField
import com.yandex.pay.base.core.models.contacts.ValidationResult
import com.yandex.pay.core.mvi.usecases.DispatchedUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class ValidatePhoneUseCase(
    dispatchers: CoroutineDispatchers,
) : DispatchedUseCase<ContactInfo, ValidationResult>(dispatchers.default) {

    override suspend fun run(params: ContactInfo): ValidationResult =
        validatePhone(params.phone)

    private fun validatePhone(phone: String?): ValidationResult {
        if (phone.isNullOrEmpty()) {
            return ValidationResult.Failure(FailedField(type = ContactType.PHONE, error = ContactError.EMPTY))
        }

        // numbers rejected by isGlobalPhoneNumber are still accepted when they have 11 or 12 digits
        if (!PhoneNumberUtils.isGlobalPhoneNumber(phone)) {
            // Formatting characters are dropped before counting, so a value like "+1 (234)
            // 567-89-01" counts 11 digits and passes even if the platform check rejects it.
            val digitsOnly = phone.filter(Char::isDigit)
            if (digitsOnly.length !in 11..12) {
                return ValidationResult.Failure(FailedField(type = ContactType.PHONE, error = ContactError.INVALID))
            }
        }

        return ValidationResult.Valid
    }

}
