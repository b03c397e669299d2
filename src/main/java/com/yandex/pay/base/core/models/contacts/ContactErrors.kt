/*
 * Maps a ContactError to the string id of the error message for an email field or a phone field,
 * so an empty value and a malformed one get different messages.
 */
package com.yandex.pay.base.core.models.contacts

import com.yandex.pay.core.strings.YpayStringIds

/**
 * There is no else branch, so a new ContactError value stops this mapping and the phone mapping
 * from compiling until both handle it.
 */
internal fun ContactError.getErrorMessageResForEmail() = when (this) {
    ContactError.EMPTY -> YpayStringIds.ypay_edit_billing_contact_empty_email_error
    ContactError.INVALID -> YpayStringIds.ypay_edit_billing_contact_validation_email_error
}

internal fun ContactError.getErrorMessageResForPhone() = when (this) {
    ContactError.EMPTY -> YpayStringIds.ypay_edit_billing_contact_empty_phone_error
    ContactError.INVALID -> YpayStringIds.ypay_edit_billing_contact_validation_phone_error
}
