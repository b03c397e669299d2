/*
 * Request body for link registration, serialized by kotlinx.serialization; four properties are
 * sent under snake_case keys, the rest under their own names.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The vendor property has a constructor default, so callers may omit it.
 */
@Serializable
internal data class RegisterLinkRequest(
    @SerialName("code_challenge") val codeChallenge: String,
    val phone: String,
    @SerialName("client_id") val clientId: String,
    @SerialName("device_id") val deviceId: String,
    @SerialName("client_version") val clientVersion: String,
    val vendor: String = "bnpl_sdk_android",
)
