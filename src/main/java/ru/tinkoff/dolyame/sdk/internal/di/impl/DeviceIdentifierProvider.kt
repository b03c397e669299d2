package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.core.system.device.DeviceInfoProvider

internal class DeviceIdentifierProvider(
    private val holder: LoggerGraph
) : () -> String? {
    override fun invoke(): String? {
        // Any deviceInfoProvider that is not a DeviceInfoProvider throws ClassCastException
        // here. The name may be null.
        return (holder.dependencies.deviceInfoProvider as DeviceInfoProvider).getDeviceName()
    }
}
