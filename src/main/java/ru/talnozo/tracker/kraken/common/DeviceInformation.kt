/*
 * Gathers app, device, locale, screen and identifier values for a tracking library, reading each
 * fresh from the Android framework, JVM system properties or the library's DI modules on every
 * access. All members sit in a companion object, so callers use them statically and no state is
 * kept between calls. Getters that query the package or window manager catch exceptions, log them
 * and return a placeholder string. getDataForWebView combines several of these values with session
 * and identifier data from the interactors into one JSON string.
 */
package ru.talnozo.tracker.kraken.common

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Rect
import android.hardware.camera2.CameraAccessException
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import java.nio.charset.Charset
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import ru.talnozo.tracker.kraken.common.extension.addIfNonNullValue
import ru.talnozo.tracker.kraken.common.extension.toJsonString
import ru.talnozo.tracker.kraken.data.model.Event
import ru.talnozo.tracker.kraken.di.IdModule
import ru.talnozo.tracker.kraken.di.LibraryModule
import ru.talnozo.tracker.kraken.di.SessionModule
import ru.talnozo.tracker.kraken.di.SettingsModule
import ru.talnozo.tracker.kraken.log.Logger
import ru.talnozo.tracker.kraken.static_id.impl.BuildProviderImpl
import ru.talnozo.tracker.kraken.static_id.impl.CameraProviderImpl
import ru.talnozo.tracker.kraken.static_id.impl.DeviceProviderImpl
import ru.talnozo.tracker.kraken.static_id.impl.DeviceStaticIdProviderImpl

class DeviceInformation {

    companion object {

        /**
         * Divisor that turns the millisecond offset from TimeZone.getOffset into minutes for
         * timezone.
         */
        private const val MILLISECONDS_IN_MINUTE = 60000

        val adtechScope: String
            get() = LibraryModule.application.applicationContext.packageName

        /**
         * Looks up the label through the application's own ApplicationInfo; any failure is logged
         * and yields "unknown".
         */
        val appName: String
            get() = try {
                val context: Context = LibraryModule.application.applicationContext
                context.packageManager.getApplicationLabel(
                    context.packageManager.getApplicationInfo(context.applicationInfo.packageName, 0)
                ).toString()
            } catch (e: Exception) {
                Logger.log("TrackingRepository.getAppName() error = $e")
                e.printStackTrace()
                "unknown"
            }

        val appVersion: String
            get() {
                return try {
                    val context: Context = LibraryModule.application.applicationContext
                    val pInfo: PackageInfo? = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
                    if (pInfo == null) {
                        "not set"
                    } else {
                        // versionName is preferred; only when it is null does the numeric code get
                        // used, read through longVersionCode on API 28+ and the deprecated int
                        // field below that. A null PackageInfo or any exception gives "not set".
                        pInfo.versionName ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            pInfo.longVersionCode.toString()
                        } else {
                            @Suppress("DEPRECATION")
                            pInfo.versionCode.toString()
                        }
                    }
                } catch (e: Exception) {
                    Logger.log("TrackingRepository.getAppVersion() error = $e")
                    e.printStackTrace()
                    "not set"
                }
            }

        val colorDepth: String
            get() = "1"

        fun defaultLocale(): Locale = Locale.getDefault()

        val language: String
            get() = defaultLocale().toString()

        // Offset from UTC in minutes, with the sign inverted
        val timezone: String
            get(){
                // The offset is taken for the current instant, so daylight saving is reflected.
                // Example: UTC+3 gives 10800000 ms, negated to -10800000, divided by 60000 to
                // "-180".
                val offsetFromUTC = defaultTimezone().getOffset(Date().time) * -1
                return (offsetFromUTC / MILLISECONDS_IN_MINUTE).toString()
            }

        val model: String
            get() = Build.MODEL

        /**
         * Either property can be null; getDataForWebView concatenates them with a space, so a
         * missing value shows up as the text "null" in os_info.
         */
        val OS: String? get() = System.getProperty("os.name")

        val OSVersion: String? get() = System.getProperty("os.version")

        val encoding: String
            get() = Charset.defaultCharset().toString()

        fun defaultTimezone(): TimeZone = TimeZone.getDefault()

        val device: String
            get() = Build.DEVICE

        val productPlatform: String
            get() = Build.PRODUCT

        val fingerprint: String
            get() = Build.FINGERPRINT

        val manufacturer: String
            get() = Build.MANUFACTURER

        val screenSizes: String
            get(){
                try {
                    // If the service is null the let block is skipped and control falls through to
                    // the "unknown" return, the same result as an exception.
                    val windowManager = LibraryModule.application.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                    windowManager?.let { wm ->
                       return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // On API 30+ the maximum window bounds are used; older versions read
                            // the default display's metrics. Example: a 1080 by 2400 screen yields
                            // "1080x2400".
                            val bounds: Rect = wm.maximumWindowMetrics.bounds
                            "${bounds.width()}x${bounds.height()}"
                        } else {
                            val displayMetrics = DisplayMetrics()
                            @Suppress("DEPRECATION")
                            wm.defaultDisplay.getMetrics(displayMetrics)
                            "${displayMetrics.widthPixels}x${displayMetrics.heightPixels}"
                        }
                    }
                } catch (e: Exception) {
                    Logger.log("EventRepository.getScreenSizes(): exception = $e")
                    e.printStackTrace()
                }
                return "unknown"
            }

        /**
         * Builds a new provider chain on every read and may throw CameraAccessException, which the
         * annotation declares for Java callers.
         */
        @get:Throws(CameraAccessException::class)
        val staticId: String
            get() = DeviceStaticIdProviderImpl(
                BuildProviderImpl(),
                CameraProviderImpl(LibraryModule.application.applicationContext),
                DeviceProviderImpl()
            ).getDeviceStaticId()

        // Collects app, device and identifier data into a JSON string
        suspend fun getDataForWebView(): String {
            val resultDataForSettings = StringBuilder()
            // Only the first stored settings entry is used; if there is none, an empty projectId
            // is passed to the session and identifier lookups.
            val settings = SettingsModule.settingsInteractor.loadAllSettings()?.firstOrNull()
            // Keys are inserted in this order. The os_info value is never null, even when both
            // properties are missing.
            val data = emptyMap<String, String>().toMutableMap()
                .addIfNonNullValue("session_id", SessionModule.sessionInteractor.getData(settings?.projectId ?: ""))
                .addIfNonNullValue("app_name", appName)
                .addIfNonNullValue("app_ver", appVersion)
                .addIfNonNullValue("dvc_type", "android")
                .addIfNonNullValue("os_info", OS + " " + OSVersion)
                .addIfNonNullValue("dvcid_type", "3")
                .addIfNonNullValue("dvc_id", IdModule.idInteractor.getGaid())
                .addIfNonNullValue("dvc_mnfc", manufacturer)
                .addIfNonNullValue("dvc_mdl", model)
                .addIfNonNullValue("android_id", IdModule.idInteractor.getAndroidId())
                .addIfNonNullValue("app_set_id", IdModule.idInteractor.getAppSetId())
                .addIfNonNullValue("top100_id", IdModule.idInteractor.getTop100Id(settings?.projectId ?: ""))
                .addIfNonNullValue("static_id", IdModule.idInteractor.getDeviceUuid())
            // The builder only ever holds this single JSON string.
            resultDataForSettings.append(data.toJsonString())
            return resultDataForSettings.toString()
        }

        /**
         * Always returns null; no Event is built here.
         */
        fun mapToEvent(): Event? = null
    }
}
