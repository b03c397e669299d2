/*
 * Marks a type as carrying a contact validation status.
 */
package com.yandex.pay.base.core.models.contacts

internal interface ValidatedContact {
    val validationStatus: ValidationStatus
}
