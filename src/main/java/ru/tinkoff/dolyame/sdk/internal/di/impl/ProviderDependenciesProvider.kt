/*
 * Builds a new AnalyticsReporter per call from purchase, bid and config repositories, the
 * analytics trackers and a version provider.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.di.impl.provider.AnalyticsReporter

internal class ProviderDependenciesProvider(
    private val container: DiComponent
) : () -> AnalyticsReporter {
    /**
     * versionProvider comes from systemModule.version. SdkSettings receives that same entry
     * as versionProvider.
     */
    override fun invoke(): AnalyticsReporter {
        // The container's temporaryPhoneRepository fills purchaseRepository, and the data module's
        // purchaseEventRepository fills bidRepository.
        return AnalyticsReporter(
            purchaseRepository = container.temporaryPhoneRepository.value,
            bidRepository = container.dataModule.purchaseEventRepository,
            configRepository = container.dataModule.configRepository,
            analytics = container.analyticsTrackers.value,
            versionProvider = container.systemModule.version,
        )
    }
}
