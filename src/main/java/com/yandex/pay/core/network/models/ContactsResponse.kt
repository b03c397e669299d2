/*
 * Holds billing contacts decoded from the JSON field "results".
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class ContactsResponse(
    @SerialName(value = "results")
    val contacts: List<BillingContact>
)
