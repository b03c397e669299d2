/*
 * Turns any failure from a contact request into a ReasonError. Only a detailed server error whose
 * details are contact validation details can give a specific reason; every other path falls back
 * to UNKNOWN.
 */
package com.yandex.pay.base.network.usecases.contact

import com.yandex.pay.base.core.models.contacts.ContactValidationError.ReasonError
import com.yandex.pay.base.core.models.contacts.ContactValidationError.ReasonError.Reason.INVALID_EMAIL
import com.yandex.pay.base.core.models.contacts.ContactValidationError.ReasonError.Reason.INVALID_PHONE
import com.yandex.pay.base.core.models.contacts.ContactValidationError.ReasonError.Reason.UNKNOWN
import com.yandex.pay.core.mvi.usecases.converter.ErrorMapper
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.response.error.ContactValidationError

internal class ContactErrorMapper : ErrorMapper<ReasonError> {

    override fun map(from: Throwable): ReasonError {
        return when (from) {
            is NetworkException.DetailedServerErrorException -> from.mapException()
            else -> ReasonError(UNKNOWN)
        }
    }

    private fun NetworkException.DetailedServerErrorException.mapException(): ReasonError {
        // Binding details to a local value lets it be smart-cast to ContactValidationError below.
        // Details of any other type, including null, map to UNKNOWN.
        val reason = when (val details = details) {
            is ContactValidationError -> details.mapErrorStatus()
            else -> UNKNOWN
        }
        return ReasonError(reason = reason)
    }

    private fun ContactValidationError.mapErrorStatus(): ReasonError.Reason {
        // Statuses are matched exactly and case-sensitively, so any other status string becomes
        // UNKNOWN.
        return when (params.responseStatus) {
            "mail_validation_error" -> INVALID_EMAIL
            "phone_validation_error" -> INVALID_PHONE
            else -> UNKNOWN
        }
    }

    private companion object
}
