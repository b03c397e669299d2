/*
 * Holds an AuthRepository for callers and declares no behaviour of its own.
 */
package ru.tinkoff.dolyame.sdk.internal.domain.manager

import ru.tinkoff.dolyame.sdk.internal.domain.repository.AuthRepository

internal class AuthManager(
    val authRepository: AuthRepository,
)
