/*
 * Builds a CredentialsRepository whose credentials come from the container's session storage and
 * whose temporary phone source is the in-memory module's session data source.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.data.repository.CredentialsRepository

internal class CredentialsRepositoryProvider(
    private val container: DiComponent
) : () -> CredentialsRepository {
    override fun invoke(): CredentialsRepository {
        return CredentialsRepository(
            credentialsDataSource = container.sessionStorage.value,
            temporaryPhoneDataSource = container.inMemoryDataSourceModule.sessionDataSource.value,
        )
    }
}
