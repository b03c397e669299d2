/*
 * Decodes a contacts-update reply into its one billing contact; a reply without a contact field
 * fails to decode.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal class ContactsUpdateResponseDto(
    val contact: BillingContact,
)
