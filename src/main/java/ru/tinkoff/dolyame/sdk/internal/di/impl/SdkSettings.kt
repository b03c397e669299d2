package ru.tinkoff.dolyame.sdk.internal.di.impl

import android.content.Context
import ru.tinkoff.dolyame.sdk.internal.core.system.device.DeviceInfo
import ru.tinkoff.dolyame.sdk.internal.core.system.version.AppVersionInfo
import ru.tinkoff.dolyame.sdk.internal.data.repository.CredentialsRepository
import ru.tinkoff.dolyame.sdk.internal.di.impl.logger.params.OrderParamsAppender
import ru.tinkoff.dolyame.sdk.internal.di.impl.logger.params.PartnerParamsAppender
import ru.tinkoff.dolyame.sdk.internal.di.impl.logger.params.PartnersFlowParamsAppender
import ru.tinkoff.dolyame.sdk.internal.di.impl.logger.params.VersionParamsAppender

/** What the logger graph is built from: device, version, credentials, the log param appenders. */
internal class SdkSettings(
    val deviceInfoProvider: DeviceInfo,
    val versionProvider: AppVersionInfo,
    val credentialsRepository: CredentialsRepository,
    val partnerIdParamsAppender: PartnerParamsAppender,
    val orderIdParamsAppender: OrderParamsAppender,
    val partnersFlowParamsAppender: PartnersFlowParamsAppender,
    val sdkVersionParamsAppender: VersionParamsAppender,
    val context: Context,
)
