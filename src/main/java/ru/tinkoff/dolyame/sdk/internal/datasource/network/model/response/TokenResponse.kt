/*
 * Holds an OAuth/OpenID token endpoint reply, mapping its snake_case JSON keys onto camelCase
 * properties.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class TokenResponse(
    @SerialName("access_token")
    val accessToken: String,

    @SerialName("refresh_token")
    val refreshToken: String,

    @SerialName("id_token")
    val idToken: String,

    @SerialName("expires_in")
    val expiresIn: Int,
)
