/*
 * Serializable model holding the single link string from a register-link response.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class RegisterLinkResponse(
    val link: String
)
