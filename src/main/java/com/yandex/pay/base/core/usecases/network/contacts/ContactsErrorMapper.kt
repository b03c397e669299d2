/*
 * Maps a throwable to a contact validation reason by handing it to another mapper of the same
 * type.
 */
package com.yandex.pay.base.core.usecases.network.contacts

import com.yandex.pay.base.core.models.contacts.ContactValidationError
import com.yandex.pay.core.mvi.usecases.converter.ErrorMapper

internal class ContactsErrorMapper(
    private val realUsecase: ErrorMapper<ContactValidationError.ReasonError>
) : ErrorMapper<ContactValidationError.ReasonError> {

    /**
     * The delegate's result, or its exception, is passed through unchanged.
     */
    override fun map(from: Throwable): ContactValidationError.ReasonError {
        return realUsecase.map(from = from)
    }
}
