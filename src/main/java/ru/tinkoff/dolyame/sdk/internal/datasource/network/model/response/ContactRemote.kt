/*
 * Decodes a contact from JSON: a required birth date parsed by DateSerializer, an optional email
 * and a nested name object.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response

import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.tinkoff.dolyame.sdk.internal.datasource.network.serializer.DateSerializer

@Serializable
internal data class ContactRemote(
    @SerialName("birth_date") @Serializable(with = DateSerializer::class) val birthDate: Date,
    @SerialName("email") val email: String? = null,
    @SerialName("fio") val fio: ContactFioRemote
)
