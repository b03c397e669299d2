/*
 * Supplies device details: an identifier read from telephony and cached, and a device name made of
 * printable ASCII. getImei checks SharedPreferences first and queries TelephonyManager only when
 * READ_PHONE_STATE is granted. getDeviceName joins manufacturer and model, strips diacritics and
 * replaces other characters.
 */
package ru.tinkoff.dolyame.sdk.internal.core.system.device

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern
import ru.tinkoff.dolyame.sdk.internal.core.system.permissions.PermissionsChecker

internal class DeviceInfoProvider(
    val context: Context,
    val permissionChecker: PermissionsChecker,
    val packageInfo: PackageInfo,
) : DeviceInfo {

    /**
     * The "DeviceInfo" file holds the cached "imei" value that getImei reads and writes.
     */
    val preferences: SharedPreferences = context.getSharedPreferences("DeviceInfo", Context.MODE_PRIVATE)

    /** The host app's name, which starts the fingerprint's user agent. */
    val userAgentPrefix: String
        get() = context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * Fetched once, when the provider is constructed.
     */
    val telephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    fun getImei(): String? {
        // A stored value is returned without a permission check or a telephony query.
        if (preferences.contains("imei")) {
            return preferences.getString("imei", null)
        }
        // The permission is checked against permissionChecker's context, not the context property.
        if (ContextCompat.checkSelfPermission(
                permissionChecker.context,
                "android.permission.READ_PHONE_STATE"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val sdkInt = Build.VERSION.SDK_INT
            val imei = if (sdkInt >= 29) {
                // No IMEI is read from API 29 on
                null
            } else if (sdkInt >= 26) {
                // On API 26 to 28, the MEID is used when the IMEI is null.
                telephonyManager.imei ?: telephonyManager.meid
            } else {
                telephonyManager.deviceId
            }
            // Null results are not stored, so the lookup runs again on the next call.
            if (imei != null) {
                preferences.edit { putString("imei", imei) }
                return imei
            }
        }
        return null
    }

    override fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        var deviceName = model
        // The startsWith check is case-sensitive. For example, manufacturer "xyz" with model "X1"
        // becomes "Xyz X1", while model "xyz X1" is kept as it is.
        if (!model.startsWith(manufacturer)) {
            deviceName = (if (manufacturer.isNotEmpty()) {
                // Only the first character is changed, using the default locale's titlecase.
                val f = if (manufacturer[0].isLowerCase()) {
                    manufacturer[0].titlecase(Locale.getDefault())
                } else {
                    manufacturer[0].toString()
                }
                f + manufacturer.substring(1)
            } else {
                manufacturer
            }) + " ".plus(model)
        }
        // NFD splits accented letters into a base letter plus combining marks, and this pattern
        // removes those marks, so "é" ends up as "e".
        val pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
        val normalizedDeviceName = Normalizer
            .normalize(deviceName, Normalizer.Form.NFD)
        val transformedDeviceName = StringBuilder(normalizedDeviceName)
        // Ł and ł have no NFD decomposition, so they are mapped by hand. Deleting and inserting at
        // the same index keeps the length unchanged, so the loop bound stays valid.
        for (i in 0 until transformedDeviceName.length) {
            if (transformedDeviceName[i] == 'Ł') {
                transformedDeviceName.deleteCharAt(i)
                transformedDeviceName.insert(i, 'L')
            } else if (transformedDeviceName[i] == 'ł') {
                transformedDeviceName.deleteCharAt(i)
                transformedDeviceName.insert(i, 'l')
            }
        }
        // Any character left outside 0x20–0x7F becomes "?". For example, a Cyrillic letter in the
        // model name turns into "?".
        return pattern.matcher(transformedDeviceName)
            .replaceAll("")
            .replace(Regex("[^\\x20-\\x7F]"), "?") // U+003F - Question Mark
    }
}
