/*
 * Wraps a contact identifier string in a serializable value class that is encoded as the bare
 * string.
 */
package com.yandex.pay.core.network.models.contacts

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
value class ContactId(
    val value: String
)
