/*
 * Error body model whose three defaulted fields may be absent when decoding, while details must be
 * present even though it is nullable.
 */
package ru.tinkoff.dolyame.sdk.internal.model.exception

import kotlinx.serialization.Serializable

@Serializable(with = TcbErrorRemoteSerializer::class)
data class TcbErrorRemote(
    val code: String? = null,
    val errorDetailCode: ApiErrorCode = ApiErrorCode.UNKNOWN,
    val message: String? = null,
    val details: Map<String, String>?
)
