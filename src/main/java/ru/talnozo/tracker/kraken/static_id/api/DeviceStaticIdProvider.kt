/*
 * Declares the single call that yields a device identifier string, which may throw
 * CameraAccessException.
 */
package ru.talnozo.tracker.kraken.static_id.api

import android.hardware.camera2.CameraAccessException

interface DeviceStaticIdProvider {

    @Throws(CameraAccessException::class)
    fun getDeviceStaticId(): String
}
