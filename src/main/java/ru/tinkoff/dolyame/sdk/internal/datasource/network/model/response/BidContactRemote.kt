/*
 * Holds a bid's contact details decoded from a network response: birth date, email and a nested
 * full-name object.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response

import java.util.Date
import kotlinx.serialization.Serializable
import ru.tinkoff.dolyame.sdk.internal.datasource.network.serializer.DateSerializer

/**
 * Every field defaults to null, so missing keys still decode; birthDate goes through
 * DateSerializer.
 */
@Serializable
internal data class BidContactRemote(
    @Serializable(with = DateSerializer::class)
    val birthDate: Date? = null,
    val email: String? = null,
    val fio: BidContactFioRemote? = null
)
