/*
 * User details in which the name and limit may be absent, while the update flag is always present.
 */
package ru.tinkoff.dolyame.sdk.internal.model

internal data class UserInfo(
    val firstName: String?,
    val clientLimit: Int?,
    val needPersonalInfoUpdate: Boolean,
)
