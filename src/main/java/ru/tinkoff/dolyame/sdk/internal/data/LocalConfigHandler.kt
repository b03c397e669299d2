/*
 * Keeps the partner's SdkModel in memory and loads it on the first request, keyed by the current
 * purchase's partner id. Storing a config also decides whether to request an on-demand log sync.
 */
package ru.tinkoff.dolyame.sdk.internal.data

import kotlinx.coroutines.runBlocking
import ru.tinkoff.core.components.log.SyncRegistry
import ru.tinkoff.dolyame.sdk.internal.core.system.device.DeviceIdHolder
import ru.tinkoff.dolyame.sdk.internal.data.datasource.RemoteDataSource
import ru.tinkoff.dolyame.sdk.internal.datasource.inmemory.datasource.DolyamePurchaseDataSource
import ru.tinkoff.dolyame.sdk.internal.di.impl.logger.LoggerCredentialsHolder
import ru.tinkoff.dolyame.sdk.internal.model.SdkModel

internal class LocalConfigHandler(
    private val loggerSyncer: LoggerCredentialsHolder,
    private val dolyamePurchaseDataSource: DolyamePurchaseDataSource,
    private val localDataSource: RemoteDataSource,
    private val builtInDataSource: RemoteDataSource
) {
    var config: SdkModel? = null
        /**
         * The JVM name is changed because the default getter name would clash with getConfig()
         * below.
         */
        @JvmName("getLoadedConfig") get
        private set

    /**
     * Blocks the calling thread until the needed fetches finish.
     */
    fun getConfig(): SdkModel = config ?: runBlocking {
        val key = dolyamePurchaseDataSource.getPurchase().partner.id
        val localResult = localDataSource.fetchByKey(key)
        // The built-in config is loaded and used only when the local one fails
        localResult.getOrElse { builtInDataSource.fetchByKey(key).getOrThrow() }.also(::setConfig)
    }

    fun setConfig(config: SdkModel?) {
        if (config != null) {
            val items = config.advancedLoggingIds ?: emptyList()
            if (!items.isEmpty()) {
                // A sync is requested when the session's user id is listed or, failing that, the
                // device id; e.g. ids ["d1"], user "u2", device "d1" gives one sync.
                if (!items.contains(loggerSyncer.credentialsRepository.credentialsDataSource.getSession()?.userId)) {
                    val deviceId = checkNotNull(DeviceIdHolder.deviceId) { "You should call initialize first!" }
                    if (items.contains(deviceId)) SyncRegistry.requestSync("ON_DEMAND")
                } else SyncRegistry.requestSync("ON_DEMAND")
            }
        }
        this.config = config
    }
}
