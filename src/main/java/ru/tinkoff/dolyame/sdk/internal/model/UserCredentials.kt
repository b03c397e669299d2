/*
 * Immutable bundle of a user's ids, phone, three tokens, expiry value and a flag marking demo
 * credentials.
 */
package ru.tinkoff.dolyame.sdk.internal.model

internal data class UserCredentials(
    val userId: String,
    val ssoId: String,
    val phone: String,
    val refreshToken: String,
    val idToken: String,
    val accessToken: String,
    val expiresAt: Long,
    val isDemoCredentials: Boolean,
)
