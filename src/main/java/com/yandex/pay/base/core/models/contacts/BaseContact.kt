/*
 * Holds one contact as a data class for OwnedContact. Only the id and the owning service are
 * required, and name, surname, email and phone may each be null.
 */
package com.yandex.pay.base.core.models.contacts

import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.models.contacts.ContactOwnerService

internal data class BaseContact(
    override val id: ContactId,
    override val ownerService: ContactOwnerService,
    override val name: String?,
    override val surname: String?,
    override val email: String?,
    override val phone: String?,
) : OwnedContact
