/*
 * Converts a failed contact change into a validation reason: detailed server errors go to the
 * contacts-specific mapper, and every other throwable is reported as an unknown reason.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.core.models.contacts.ContactValidationError
import com.yandex.pay.base.core.usecases.network.contacts.ContactsErrorMapper
import com.yandex.pay.core.mvi.usecases.converter.ErrorMapper
import com.yandex.pay.core.network.exceptions.NetworkException

internal class ContactChangesErrorMapper(
    private val remoteErrorMapper: ContactsErrorMapper,
) : ErrorMapper<ContactValidationError.ReasonError> {

    /**
     * Created here rather than injected; it holds no state.
     */
    private val unknownErrorMapper = UnknownContactErrorMapper()

    override fun map(from: Throwable): ContactValidationError.ReasonError = when (from) {
        is NetworkException.DetailedServerErrorException -> remoteErrorMapper.map(from)
        else -> unknownErrorMapper.map(from)
    }
}
