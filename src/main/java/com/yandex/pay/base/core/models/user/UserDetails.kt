/*
 * Bundles a user's name, id, optional avatar and phone flag into one value-compared record.
 */
package com.yandex.pay.base.core.models.user

data class UserDetails(
    val name: String,
    val uid: String,
    val avatar: UserAvatar?,
    val hasPhone: Boolean
)
