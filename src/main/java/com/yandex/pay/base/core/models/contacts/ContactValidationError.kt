package com.yandex.pay.base.core.models.contacts

/**
 * None is the no-error case; ReasonError always carries exactly one Reason.
 */
internal sealed interface ContactValidationError {

    data class ReasonError(
        val reason: Reason,
    ) : ContactValidationError {
        enum class Reason { INVALID_EMAIL, INVALID_PHONE, UNKNOWN }
    }

    object None : ContactValidationError
}
