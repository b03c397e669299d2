package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.di.impl.provider.AnalyticsReporter

internal class ProviderDependenciesProvider(
    private val container: DiComponent
) : () -> AnalyticsReporter {
    /**
     * appVersionInfo comes from systemModule.versionProvider. SdkSettings receives that same entry
     * as versionProvider.
     */
    override fun invoke(): AnalyticsReporter {
        return AnalyticsReporter(
            temporaryPhoneRepository = container.temporaryPhoneRepository.value,
            purchaseEventRepository = container.dataModule.purchaseEventRepository,
            configRepository = container.dataModule.configRepository,
            analyticsTrackers = container.analyticsTrackers.value,
            appVersionInfo = container.systemModule.version,
        )
    }
}
