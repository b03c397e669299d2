/*
 * Collects device info, version, credentials, four log parameter appenders and the Android context
 * into one new SdkSettings per call.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

internal class SdkSettingsProvider(
    private val container: DiComponent
) : () -> SdkSettings {
    override fun invoke(): SdkSettings {
        // A LoggerGraph built on these settings exposes these fields: VersionNameProvider reads
        // versionProvider, and DeviceIdentifierProvider casts deviceInfoProvider to
        // DeviceInfoProvider, which fails on any other type.
        return SdkSettings(
            deviceInfoProvider = container.systemModule.deviceInfo,
            versionProvider = container.systemModule.version,
            credentialsRepository = container.credentialsRepository,
            partnerIdParamsAppender = container.partnerIdParamsAppender.value,
            orderIdParamsAppender = container.orderIdParamsAppender.value,
            partnersFlowParamsAppender = container.partnersFlowParamsAppender.value,
            sdkVersionParamsAppender = container.sdkVersionParamsAppender.value,
            context = container.context,
        )
    }
}
