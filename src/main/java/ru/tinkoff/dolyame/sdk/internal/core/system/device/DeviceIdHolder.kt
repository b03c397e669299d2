/*
 * Resolves a device identifier and keeps it in a static field. Lookup order is: a value already
 * stored in the "DeviceId" preferences, then ANDROID_ID, then the telephony device id, then a
 * random UUID. The result is saved, so later runs reuse it. deviceId stays null until
 * resolveDeviceId has run.
 */
package ru.tinkoff.dolyame.sdk.internal.core.system.device

import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.edit
import java.util.UUID

internal object DeviceIdHolder {
    /**
     * ANDROID_ID values in this array are treated as absent, so the fallbacks run instead.
     */
    @JvmField
    internal val INVALID_ANDROID_IDS = arrayOf(
        "9774d56d682e549c"
    )

    @JvmField
    internal var deviceId: String? = null

    internal fun resolveDeviceId(context: Context) {
        val sharedPrefs = context.getSharedPreferences("DeviceId", Context.MODE_PRIVATE)
        var id = sharedPrefs.getString(
            "device_id",
            null
        )
        // A stored id wins, and none of the fallbacks or writes run.
        if (id == null) {
            id =
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            if (id.isNullOrEmpty() || INVALID_ANDROID_IDS.contains(id)) {
                id = null
            }
            if (id.isNullOrEmpty()) {
                // runCatching turns any exception from this lookup, such as a missing permission,
                // into null.
                id = runCatching {
                    (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId
                }.getOrNull()
                if (id.isNullOrEmpty()) {
                    id = UUID.randomUUID().toString()
                }
            }
            // Whichever fallback produced the id is persisted, so a random UUID stays stable
            // across later calls.
            sharedPrefs.edit { putString("device_id", id) }
        }
        deviceId = id
    }
}
