package com.yandex.pay.base.core.models.contacts

/**
 * None is the no-error case; Error always carries exactly one Reason.
 */
internal sealed interface ContactValidationError {

    data class Error(
        val reason: Reason,
    ) : ContactValidationError {
        enum class Reason { INVALID_EMAIL, INVALID_PHONE, UNKNOWN }
    }

    object None : ContactValidationError
}
