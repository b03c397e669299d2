/*
 * Loads the user's info from the cache data source, skipping the load when the auth repository
 * reports mismatched credentials, and logs any load failure through the logger.
 */
package ru.tinkoff.dolyame.sdk.internal.data.repository

import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.Logger
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.LogEventMapper
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.LogRecord
import ru.tinkoff.dolyame.sdk.internal.data.datasource.CacheDataSource
import ru.tinkoff.dolyame.sdk.internal.domain.repository.AuthRepository
import ru.tinkoff.dolyame.sdk.internal.model.UserInfo
import kotlin.coroutines.cancellation.CancellationException

internal class UserInfoRepository(
    private val authRepository: AuthRepository,
    private val sdkDataSource: CacheDataSource,
    private val eventLogsFactory: LogEventMapper,
    private val logger: Logger
) {

    suspend fun loadUserInfo(): UserInfo? {
        // Only an explicit false returns early; a null or true result goes on to the load.
        if (authRepository.isCredentialsMatching() == false) return null

        // Any Throwable other than cancellation is logged and turned into null, so callers see failure
        // the same as no user info.
        return try {
            sdkDataSource.getUserInfo()
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation keeps propagating instead of being logged as a
            // failure.
            throw e
        } catch (e: Throwable) {
            // The record carries the fixed message, the " /userinfo" label and the caught
            // throwable.
            logger.log(eventLogsFactory.toLogEvent(LogRecord(EXCEPTION_ON_LOADING_USER_INFO, " /userinfo", e)))
            null
        }
    }

    private companion object {

        const val EXCEPTION_ON_LOADING_USER_INFO = "Exception on loading user info"
    }
}
