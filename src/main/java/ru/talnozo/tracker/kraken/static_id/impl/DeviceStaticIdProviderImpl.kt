/*
 * Turns the three injected parameter providers into one deterministic identifier. It merges their
 * maps, joins every entry as "key:value" with "/", and hashes the text into a name-based UUID. The
 * same parameters in the same order always give the same ID.
 */
package ru.talnozo.tracker.kraken.static_id.impl

import android.hardware.camera2.CameraAccessException
import android.util.Log
import ru.talnozo.tracker.kraken.static_id.api.DeviceStaticIdProvider
import ru.talnozo.tracker.kraken.static_id.api.ParamsProvider
import java.util.UUID

internal class DeviceStaticIdProviderImpl(
    private val buildProvider: ParamsProvider,
    private val cameraProvider: ParamsProvider,
    private val deviceProvider: ParamsProvider
) : DeviceStaticIdProvider {

    @Throws(CameraAccessException::class)
    private fun getParams(): Map<String, String> {
        // Build comes first, then camera, then device. A later provider overrides an earlier one
        // on a shared key, and insertion order fixes the hashed text.
        return buildProvider.getParams() +
                cameraProvider.getParams() +
                deviceProvider.getParams()
    }

    @Throws(CameraAccessException::class)
    override fun getDeviceStaticId(): String {
        // For example, BOARD=a and BRAND=b give "BOARD:a/BRAND:b".
        val concat = getParams().entries.joinToString("/") { "${it.key}:${it.value}" }
        // nameUUIDFromBytes makes an MD5-based version 3 UUID from the UTF-8 bytes of the joined
        // text.
        return UUID.nameUUIDFromBytes(concat.toByteArray(Charsets.UTF_8)).toString()
            .apply {
                Log.d(LOG_TAG, concat)
                Log.d(LOG_TAG, this)
            }
    }

    private companion object {

        private const val LOG_TAG = "DEVICE_STATIC_ID"
    }
}
