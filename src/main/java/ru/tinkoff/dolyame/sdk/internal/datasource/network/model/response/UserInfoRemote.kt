/*
 * Decodes user info JSON, where the first name and client limit may arrive as null.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class UserInfoRemote(
    @SerialName("first_name")
    val firstName: String?,

    @SerialName("client_limit")
    val clientLimit: Double?,

    @SerialName("personal_info_update")
    val needPersonalInfoUpdate: Boolean,
)
