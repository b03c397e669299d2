package ru.tinkoff.dolyame.sdk.internal.core.logger.sage

import android.os.Build
import ru.tinkoff.core.components.log.reporter.sage.SageAdditionalParams

internal class SageAdditionalParamsProvider(
    private val additionalParams: AdditionalParams,
    private val system: SystemInfo,
) : () -> SageAdditionalParams {
    /**
     * Built anew on each call, so device and user values reflect the providers at that moment;
     * origin and system are fixed across host apps.
     */
    override fun invoke(): SageAdditionalParams =
        SageAdditionalParams(
            deviceId = additionalParams.deviceId(),
            appVersion = additionalParams.appVersion(),
            origin = "bnpl_sdk_android",
            osVersion = Build.VERSION.RELEASE,
            model = additionalParams.deviceName().orEmpty(),
            system = "bnpl_sdk_android",
            userId = additionalParams.lastUserId(),
        )
}
