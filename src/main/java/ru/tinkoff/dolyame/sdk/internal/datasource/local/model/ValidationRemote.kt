/*
 * Groups the phone, name and email patterns; each key's value decodes as a nested object with a
 * regexp field, not a bare string.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.local.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ValidationRemote(
    @SerialName("russianPhoneNumber") val phoneNumber: Regexp,
    @SerialName("name") val name: Regexp,
    @SerialName("email") val email: Regexp,
) {
    companion object
}
