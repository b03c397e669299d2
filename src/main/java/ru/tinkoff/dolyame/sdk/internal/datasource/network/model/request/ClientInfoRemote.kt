/*
 * Client details sent inside the bid request, written by kotlinx.serialization under snake_case
 * keys, with the birth date going through DateSerializer.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.model.request

import java.util.Date

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.tinkoff.dolyame.sdk.internal.datasource.network.serializer.DateSerializer

/**
 * Every field is nullable, and email keeps its property name as its key.
 */
@Serializable
internal data class ClientInfoRemote(
    @SerialName("first_name") val firstName: String?,
    @SerialName("last_name") val lastName: String?,
    @SerialName("middle_name") val middleName: String?,
    @SerialName("birth_date") @Serializable(with = DateSerializer::class) val birthDate: Date?,
    val email: String?,
)
