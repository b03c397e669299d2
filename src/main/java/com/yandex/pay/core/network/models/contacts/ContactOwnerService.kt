/*
 * Wraps the name of the service that owns a contact and offers checks against two known names.
 */
package com.yandex.pay.core.network.models.contacts

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
value class ContactOwnerService(
    val value: String,
) {

    /**
     * The match is exact and case-sensitive, so any other string leaves both flags false.
     */
    val isPassportAccount: Boolean
        get() = value == "passport"

    val isPayAccount: Boolean
        get() = value == "pay"
}
