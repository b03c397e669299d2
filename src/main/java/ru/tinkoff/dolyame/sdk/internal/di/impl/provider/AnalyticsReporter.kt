/*
 * Builds an analytics event from the caller's parameter block plus shared context, then passes it
 * to every registered tracker. The shared context covers partner, order, bid, app and SDK versions
 * and, when available, the partners flow.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl.provider

import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.AnalyticsTrackers
import ru.tinkoff.dolyame.sdk.internal.core.analytics.event.AnalyticsEvent
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.DualLogger
import ru.tinkoff.dolyame.sdk.internal.core.system.version.AppVersionInfo
import ru.tinkoff.dolyame.sdk.internal.data.repository.ConfigRepositoryImpl
import ru.tinkoff.dolyame.sdk.internal.data.repository.PurchaseEventRepository
import ru.tinkoff.dolyame.sdk.internal.data.repository.TemporaryPhoneRepository
import ru.tinkoff.dolyame.sdk.internal.domain.repository.ConfigRepository
import ru.tinkoff.dolyame.sdk.internal.model.BuiltInConfig

internal class AnalyticsReporter(
    private val purchaseRepository: TemporaryPhoneRepository,
    private val bidRepository: PurchaseEventRepository,
    private val configRepository: ConfigRepository,
    private val analytics: AnalyticsTrackers,
    private val versionProvider: AppVersionInfo
) {

    fun trackEvent(
        name: String,
        buildParameters: AnalyticsEvent.() -> Unit
    ) {
        val event = AnalyticsEvent(name).apply {
            // The shared parameters are set after the caller's block, so they overwrite any caller
            // value stored under the same keys.
            buildParameters.invoke(this)
            parameters["Partner"] = purchaseRepository.dolyamePurchaseDataSource.getPurchase().partner.id
            parameters["Order_Id"] = purchaseRepository.dolyamePurchaseDataSource.getPurchase().order.id
            // This is null when no bid is stored, for example after LogoutHandler.logout sets it
            // to null.
            parameters["Order_Id_TCB"] = bidRepository.bidDataSource.bid.get()?.bidId
            parameters["App_Version"] = versionProvider.packageInfo.versionName
            parameters["SDK_Version"] = "2.0.8"
            // The cast throws unless the repository is a ConfigRepositoryImpl; PartnersFlow is
            // added only when a config is loaded and it is not a BuiltInConfig.
            val configHandler = (configRepository as ConfigRepositoryImpl).localConfigHandler
            configHandler.config?.let { config ->
                if (config !is BuiltInConfig) {
                    parameters["PartnersFlow"] = config.partnersFlow.value
                }
            }
        }

        // Each tracker's logger delegate must be a DualLogger, or the cast throws; the event name
        // is logged with the tag "analytics".
        analytics.trackers.forEach { tracker ->
            (tracker.logger.delegate as DualLogger).regularFilteredLogger.log(1, null, "analytics", event.name, null)
        }
    }
}
