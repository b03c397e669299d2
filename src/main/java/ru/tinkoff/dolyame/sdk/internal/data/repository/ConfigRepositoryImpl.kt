/*
 * Loads the SDK configuration for the current purchase's partner by trying a remote source, then a
 * local one, then a built-in one, and returns the first result that succeeds. Each success is
 * stored in localConfigHandler, which backs the config property. A remote success is also
 * submitted to the local source. Remote and local failures are logged as mapped log events, while
 * a built-in failure goes through logException. If all three fail, a generic failed Result is
 * returned.
 */
package ru.tinkoff.dolyame.sdk.internal.data.repository

import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.LocalConfig
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.LogEventMapper
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.Logger
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.RemoteConfig
import ru.tinkoff.dolyame.sdk.internal.data.LocalConfigHandler
import ru.tinkoff.dolyame.sdk.internal.data.datasource.RemoteDataSource
import ru.tinkoff.dolyame.sdk.internal.datasource.inmemory.datasource.DolyamePurchaseDataSource
import ru.tinkoff.dolyame.sdk.internal.domain.repository.ConfigRepository
import ru.tinkoff.dolyame.sdk.internal.model.SdkModel

internal class ConfigRepositoryImpl(
    private val remoteDataSource: RemoteDataSource,
    private val localDataSource: RemoteDataSource,
    private val builtInDataSource: RemoteDataSource,
    private val eventLogsFactory: LogEventMapper,
    private val logger: Logger,
    private val dolyamePurchaseDataSource: DolyamePurchaseDataSource,
    val localConfigHandler: LocalConfigHandler,
) : ConfigRepository {

    /**
     * Reads whatever localConfigHandler currently holds; loadConfig replaces it only when one of
     * its sources succeeds.
     */
    override val config: SdkModel
        get() = localConfigHandler.getConfig()

    override suspend fun loadConfig(): Result<SdkModel> {
        // The partner id from the stored purchase is the single key used for all three lookups.
        val partnerId = dolyamePurchaseDataSource.getPurchase().partner.id
        val remoteResult = remoteDataSource.fetchByKey(partnerId)
        if (remoteResult.isSuccess) {
            remoteResult.getOrThrow().also { config ->
                localConfigHandler.setConfig(config)
                // Only the remote branch writes back to localDataSource; configs from the local or
                // built-in source are not resubmitted.
                localDataSource.submit(config)
            }
            return remoteResult
        } else {
            // A failed Result always carries an exception, so the null check only satisfies the
            // nullable return type.
            remoteResult.exceptionOrNull()?.let { exception ->
                logger.log(eventLogsFactory.toLogEvent(RemoteConfig(exception)))
            }
        }
        val localResult = localDataSource.fetchByKey(partnerId)
        if (localResult.isSuccess) {
            localResult.getOrThrow().also { config ->
                localConfigHandler.setConfig(config)
            }
            return localResult
        } else {
            localResult.exceptionOrNull()?.let { exception ->
                logger.log(eventLogsFactory.toLogEvent(LocalConfig(exception)))
            }
        }
        val builtInResult = builtInDataSource.fetchByKey(partnerId)
        if (builtInResult.isSuccess) {
            builtInResult.getOrThrow().also { config ->
                localConfigHandler.setConfig(config)
            }
            return builtInResult
        } else {
            builtInResult.exceptionOrNull()?.let { throwable ->
                logger.logException(
                    tag = "config",
                    message = "Couldn't load builtIn config",
                    exception = throwable,
                )
            }
        }
        // Reached only when all three sources fail; their individual exceptions appear in the
        // logs, not in this Result.
        return Result.failure(IllegalStateException("Config doesn't loaded"))
    }
}
