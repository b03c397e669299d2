/*
 * Billing and shipping contact types that must be collected.
 */
package com.yandex.pay.base.core.models.renderdetails

import com.yandex.pay.base.core.models.contacts.ContactType

/**
 * Both lists default to empty, so RequiredFields() asks for no contact fields.
 */
internal data class RequiredFields(
    val billingFields: List<ContactType> = emptyList(),
    val shippingFields: List<ContactType> = emptyList(),
)
