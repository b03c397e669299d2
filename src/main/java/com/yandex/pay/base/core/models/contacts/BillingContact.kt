/*
 * Joins an owned contact with its validation state by delegating both interfaces, and adds a
 * selection flag.
 */
package com.yandex.pay.base.core.models.contacts

internal data class BillingContact(
    private val baseContact: OwnedContact,
    private val validation: ValidatedContact,
    val isSelected: Boolean,
) : OwnedContact by baseContact, ValidatedContact by validation
