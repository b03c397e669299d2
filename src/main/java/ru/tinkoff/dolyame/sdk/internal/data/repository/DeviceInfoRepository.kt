/*
 * Builds a JSON device fingerprint from system services, app package info, stored preferences and
 * the last known location, and caches the result per instance. The deviceInfoJson getter gathers
 * each value in turn and resolves the persisted device ID and SIM number through the
 * DeviceInfoProvider's preferences. It then serializes everything into a Fingerprint, with
 * getLastKnownLocation supplying the coordinates. ApkSignature.apkSignHash must be set before the
 * first read.
 */
package ru.tinkoff.dolyame.sdk.internal.data.repository

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.location.Location
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import ru.tinkoff.dolyame.sdk.internal.core.system.device.ApkSignature
import ru.tinkoff.dolyame.sdk.internal.core.system.device.DeviceInfo
import ru.tinkoff.dolyame.sdk.internal.core.system.device.DeviceInfoProvider
import ru.tinkoff.dolyame.sdk.internal.core.system.location.LastKnownLocationFunction
import ru.tinkoff.dolyame.sdk.internal.core.system.location.LocationProvider
import ru.tinkoff.dolyame.sdk.internal.core.system.location.LocationTimeComparator
import ru.tinkoff.dolyame.sdk.internal.core.system.network.NetworkTypeResolver.getNetworkType
import ru.tinkoff.dolyame.sdk.internal.data.model.Fingerprint
import ru.tinkoff.dolyame.sdk.internal.domain.repository.FingerprintRepository

internal class DeviceInfoRepository(
    private val context: Context,
    private val deviceInfoProvider: DeviceInfo,
    private val locationProvider: LocationProvider
) : FingerprintRepository {

    /**
     * Holds the first fully built JSON and stays null if building throws, so the next read starts
     * again from scratch.
     */
    private var cachedDeviceInfo: String? = null

    // Builds the device fingerprint JSON once and caches it
    @get:SuppressLint("MissingPermission", "HardwareIds")
    override val deviceInfoJson: String
        get() {
            // Once a value is cached, later reads skip every system query and preference write, so
            // later changes in device state are not reflected.
            cachedDeviceInfo?.let { return it }
            val osVersion = Build.VERSION.RELEASE
            // Only printable ASCII characters of the model name are kept
            val model = Regex("[^\\x20-\\x7F]").replace(Build.MODEL, "?")
            val displayMetrics = context.resources.displayMetrics
            // A null manager makes the screen-lock flag in the fingerprint encode as 0.
            val keyguardManager = context.getSystemService("keyguard") as KeyguardManager?
            val location = getLastKnownLocation()
            // The !! throws NullPointerException when the package has no versionName, which aborts
            // the whole build.
            val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName!!

            // Requires the concrete DeviceInfoProvider; any other DeviceInfo makes this cast throw
            // ClassCastException.
            val deviceInfo = deviceInfoProvider as DeviceInfoProvider
            val androidId = Settings.Secure.getString(deviceInfo.context.contentResolver, "android_id")
            val storedDeviceId = deviceInfo.preferences.getString("device_id", null)
            // An already stored ID always wins. Otherwise a non-empty Android ID is used without
            // being stored. Failing both, a random UUID is generated and persisted under
            // device_id.
            val deviceId = if (!androidId.isNullOrEmpty() && storedDeviceId == null) {
                androidId
            } else if (storedDeviceId == null) {
                UUID.randomUUID().toString().also {
                    deviceInfo.preferences.edit().putString("device_id", it).apply()
                }
            } else {
                storedDeviceId
            }

            // Throws IllegalStateException with this message when the signature hash has not been
            // set yet.
            val apkSignHash = checkNotNull(ApkSignature.apkSignHash) { "You should call initialize first!" }
            val deviceUid = deviceInfo.getImei()
            // For example, prefix X, release 14 and version 2.1 give "X/android: 14/BNPL/2.1".
            val userAgent = String.format(
                "%s/android: %s/BNPL/%s",
                deviceInfo.userAgentPrefix,
                Build.VERSION.RELEASE,
                deviceInfo.packageInfo.versionName
            )
            // Root detection is not performed, the device is always reported as not rooted
            val isRooted: Boolean? = false
            val network = getNetworkType(context)
            val language = Locale.getDefault().language

            // A stored sim_number is returned as is. Otherwise the line number is read only when
            // both phone permissions are granted (0 is PERMISSION_GRANTED). Only a non-empty
            // number is persisted, so an empty result is queried again on a later uncached build.
            val simNumber: String? = if (deviceInfo.preferences.contains("sim_number")) {
                deviceInfo.preferences.getString("sim_number", null)
            } else if (
                ContextCompat.checkSelfPermission(
                    deviceInfo.permissionChecker.context,
                    "android.permission.READ_PHONE_STATE"
                ) == 0 &&
                ContextCompat.checkSelfPermission(
                    deviceInfo.permissionChecker.context,
                    "android.permission.READ_PHONE_NUMBERS"
                ) == 0
            ) {
                val line1Number: String? = deviceInfo.telephonyManager.line1Number
                if (!line1Number.isNullOrEmpty()) {
                    deviceInfo.preferences.edit().putString("sim_number", line1Number).apply()
                    line1Number
                } else {
                    null
                }
            } else {
                null
            }

            // rawOffset excludes daylight saving and is negated, so UTC+3 gives 10,800,000 ms,
            // which is 180 minutes, stored as -180.
            val timeZoneOffset = -TimeUnit.MILLISECONDS.toMinutes(TimeZone.getDefault().rawOffset.toLong()).toInt()

            // Arguments are positional and must follow the Fingerprint constructor order. With no
            // location both coordinates are null, and the two flags are encoded as 1 or 0.
            val str = Json.encodeToString(
                Fingerprint.serializer(),
                Fingerprint(
                    appVersion,
                    language,
                    timeZoneOffset,
                    location?.latitude?.toFloat(),
                    location?.longitude?.toFloat(),
                    model,
                    "Android",
                    osVersion,
                    simNumber,
                    deviceUid,
                    displayMetrics.densityDpi,
                    displayMetrics.heightPixels,
                    displayMetrics.widthPixels,
                    userAgent,
                    deviceId,
                    apkSignHash,
                    network,
                    if (isRooted == true) 1 else 0,
                    if (keyguardManager?.isKeyguardSecure == true) 1 else 0,
                )
            )
            cachedDeviceInfo = str
            return str
        }

    @Suppress("TooGenericExceptionCaught", "SwallowedException", "MemberVisibilityCanBePrivate")
    @SuppressLint("MissingPermission")
    private fun getLastKnownLocation(): Location? {
        // Fetches each provider's last fix, drops providers without one, and returns the first
        // after sorting with LocationTimeComparator. No providers or no fixes give null.
        return try {
            locationProvider.locationManager.allProviders.asSequence()
                .mapNotNull(LastKnownLocationFunction(locationProvider.locationManager))
                .sortedWith(LocationTimeComparator())
                .firstOrNull()
        } catch (e: SecurityException) {
            // Only SecurityException, such as one raised for a missing location permission, is
            // absorbed here; any other exception propagates to deviceInfoJson.
            null
        }
    }
}
