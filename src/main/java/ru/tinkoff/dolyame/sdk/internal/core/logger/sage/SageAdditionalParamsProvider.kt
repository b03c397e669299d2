package ru.tinkoff.dolyame.sdk.internal.core.logger.sage

import android.os.Build
import ru.tinkoff.core.components.log.reporter.sage.SageAdditionalParams

internal class SageAdditionalParamsProvider(
    private val additionalParams: AdditionalParams,
    private val system: SystemInfo,
) : () -> SageAdditionalParams {
    /**
     * Built anew on each call, so device and user values reflect the providers at that moment;
     * versionName and osTypeKey are fixed across host apps.
     */
    override fun invoke(): SageAdditionalParams =
        SageAdditionalParams(
            deviceId = additionalParams.deviceId(),
            versionCode = additionalParams.appVersion(),
            versionName = "bnpl_sdk_android",
            systemVersion = Build.VERSION.RELEASE,
            deviceName = additionalParams.deviceName(),
            osTypeKey = "bnpl_sdk_android",
            currentUser = additionalParams.lastUserId(),
        )
}
