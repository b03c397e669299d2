/*
 * Wraps a credentials repository in its own type, exposing it as a property.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl.logger

import ru.tinkoff.dolyame.sdk.internal.data.repository.CredentialsRepository

internal class LoggerCredentialsHolder(
    val credentialsRepository: CredentialsRepository,
)
