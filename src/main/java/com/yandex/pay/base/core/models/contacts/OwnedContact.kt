/*
 * A contact that also carries its id and the service that owns it.
 */
package com.yandex.pay.base.core.models.contacts

import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.models.contacts.ContactOwnerService

interface OwnedContact : ContactInfo {
    val id: ContactId

    val ownerService: ContactOwnerService
}
