/*
 * Decodes the server's validation patterns: the phone pattern comes from the JSON key
 * russianPhoneNumber, and name and email come from keys with the same names.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ValidationRemote(
    @SerialName("russianPhoneNumber")
    val phoneNumber: Regexp,
    val name: Regexp,
    val email: Regexp,
)
