/*
 * Returns DeviceIdHolder's device id, and while that id is null every call throws
 * IllegalStateException.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.core.system.device.DeviceIdHolder

internal object DeviceIdProvider : () -> String {
    override fun invoke(): String {
        return DeviceIdHolder.deviceId ?: error("You should call initialize first!")
    }
}
