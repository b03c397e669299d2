/*
 * Maps any throwable to a reason error with the UNKNOWN reason, ignoring the throwable's type and
 * message.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.core.models.contacts.ContactValidationError
import com.yandex.pay.core.mvi.usecases.converter.ErrorMapper

internal class UnknownContactErrorMapper : ErrorMapper<ContactValidationError.ReasonError> {
    override fun map(from: Throwable) =
        ContactValidationError.ReasonError(
            reason = ContactValidationError.ReasonError.Reason.UNKNOWN
        )
}
