/*
 * Returns an access token for requests, serving the stored one while it is fresh and asking the
 * auth repository to refresh it otherwise.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl.provider

import kotlin.Lazy
import ru.tinkoff.dolyame.sdk.internal.data.repository.CredentialsRepository
import ru.tinkoff.dolyame.sdk.internal.domain.repository.AuthRepository
import ru.tinkoff.dolyame.sdk.internal.model.exception.SsoErrorException

internal class AccessTokenProvider(
    private val credentialsRepository: CredentialsRepository,
    private val authRepository: Lazy<AuthRepository>,
) {

    suspend fun getToken(forceRefresh: Boolean): Result<String> {
        // With no stored session, this returns a failure and does not try a refresh.
        val credentials = credentialsRepository.credentialsDataSource.getSession()
            ?: return Result.failure(SsoErrorException("Empty credentials", null))

        // expiresAt is compared as epoch milliseconds, so a token expiring at exactly the current
        // millisecond still counts as valid.
        val needToRefresh = System.currentTimeMillis() > credentials.expiresAt

        return if (needToRefresh || forceRefresh) {
            authRepository.value.updateToken()
        } else {
            Result.success(credentials.accessToken)
        }
    }
}
