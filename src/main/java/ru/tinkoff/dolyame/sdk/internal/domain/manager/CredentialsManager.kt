/*
 * Carries a credentials repository and an auth repository as public properties and defines no
 * methods, so callers use the repositories directly.
 */
package ru.tinkoff.dolyame.sdk.internal.domain.manager

import ru.tinkoff.dolyame.sdk.internal.data.repository.CredentialsRepository
import ru.tinkoff.dolyame.sdk.internal.domain.repository.AuthRepository

internal class CredentialsManager(
    val credentialsRepository: CredentialsRepository,
    val authRepository: AuthRepository,
)
