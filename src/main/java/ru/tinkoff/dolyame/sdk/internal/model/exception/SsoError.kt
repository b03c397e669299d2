/*
 * Holds an SSO error response body. Decoding and encoding go through SsoErrorSerializer, which
 * maps each property to its snake_case key.
 */
package ru.tinkoff.dolyame.sdk.internal.model.exception

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, all six keys must be present, even the ones whose value may be null.
 */
@Serializable(with = SsoErrorSerializer::class)
data class SsoError(
    @SerialName("error")
    val `error`: String,
    @SerialName("error_message")
    val `errorMessage`: String?,
    @SerialName("error_description")
    val `errorDescription`: String?,
    @SerialName("error_uri")
    val `errorUri`: String?,
    @SerialName("need_new_auth")
    val `needNewAuth`: Boolean?,
    @SerialName("attempts_left")
    val `attemptsLeft`: Int?,
)
