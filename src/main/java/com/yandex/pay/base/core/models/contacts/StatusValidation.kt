/*
 * Implements ValidatedContact by holding the ValidationStatus it is given.
 */
package com.yandex.pay.base.core.models.contacts

/**
 * This is not a data class, so two instances with equal statuses are unequal, and that also
 * affects equality of a BillingContact built from them.
 */
internal class StatusValidation(
    override val validationStatus: ValidationStatus
) : ValidatedContact
