/*
 * Holds the shared string keys and numeric limits of the tracker: request parameter names, meta
 * field names, event names and types, webview parameter names and fingerprint types, plus three
 * mutable activity lifecycle flags. Everything but those flags is a compile-time const, so its
 * value is inlined into each use site, and changing one means recompiling the callers. Several
 * names share one value, so code that matches on a value cannot tell those names apart.
 */
package ru.talnozo.tracker.kraken.constants

object Constants {
    // constants
    const val EMPTY_STRING = ""
    const val EVENT_QUEUE_CAPACITY = 1000
    const val SHA_256 = "SHA-256"
    /**
     * Base 10, for decimal numeric strings, e.g. "42".toLong(RADIX) gives 42.
     */
    const val RADIX = 10
    const val ONE_LONG = 1L
    const val ZERO_LONG = 0L
    const val MIN = "min"
    const val MAX = "max"
    const val MEDIA_ID = "media_id"
    const val CURRENT = "current"
    const val EVENT_DEEPLINK = "deeplink"
    const val SETTING_ACTIVITY_AUTO_TRACKING = "activity_auto_tracking"
    /**
     * Given in seconds, not milliseconds: 15L means 15 s, so it must be paired with a seconds time
     * unit where it is applied.
     */
    const val REQUEST_TIMEOUT_SECONDS = 15L
    /**
     * Thirty minutes in milliseconds: 30 × 60 × 1000 = 1800000; the L suffix keeps it a Long for
     * comparison with millisecond timestamps.
     */
    const val SESSION_TIMEOUT_MILLISECONDS = 1800000L
    const val SESSION_PROPERTIES_COUNT = 5
    const val META_PAGE_TITLE = "title"
    const val META_REFERRAL = "referer"
    const val META_APP_NAME = "app_name"
    const val META_APP_VERSION = "app_version"
    const val META_DURATION = "duration"
    const val META_ENCODING = "encoding"
    const val META_SCREEN_SIZE = "screen_size"
    const val META_BROWSER_SIZE = "browser_size"
    const val META_LANGUAGE = "language"
    const val META_TIMEZONE = "timezone"
    const val META_CONNECTION = "connection"
    const val META_MANUFACTURER = "manufacturer"
    const val META_COLOR_DEPTH = "color_depth"
    const val NOT_SET = "not set"
    /**
     * Flags are sent as the strings "0" and "1", not booleans; ZERO_STRING carries the same "0".
     */
    const val FALSE_FLAG_STRING = "0"
    const val TRUE_FLAG_STRING = "1"
    const val DOT_STRING = "."
    const val DASH_STRING = "-"
    const val META_NUM = "num"
    const val ACTIVITY = "activity"
    const val SCROLL = "scroll"
    const val RESIZE = "resize"
    const val KEYBOARD = "keyboard"
    const val EVENT_PAGE_VIEW = "page_view"
    const val EVENT_PAGE_CLOSE = "page_close"
    const val EVENT_FIRST_OPEN = "first_open"
    const val ACTIVITY_NAME_STORAGE_KEY = "activities"
    const val EVENT_BLOCK_VIEW = "show"
    const val EVENT_BLOCK_CLICK = "click"
    const val EVENT_CUSTOM_VARS = "cv"
    const val EVENT_ECOMMERCE = "ec"
    const val EVENT_WEB_SCORES = "ws"
    const val EVENT_PING = "ping"
    const val PING_EXT = "ping_ext"
    const val EVENT_TECH = "tech"
    const val EVENT_TYPE_BASE = "base"
    /**
     * Same values as EVENT_CUSTOM_VARS and EVENT_ECOMMERCE ("cv" and "ec"), so an event name and
     * an event type can be equal strings.
     */
    const val EVENT_TYPE_CV = "cv"
    const val EVENT_TYPE_ECOM = "ec"
    /**
     * Shares the value "click" with EVENT_BLOCK_CLICK, so the two event names look the same once
     * sent.
     */
    const val EVENT_EXTERNAL_LINK = "click"
    const val PARAM_DEVICE = "device"
    const val PARAM_MODEL = "model"
    const val PARAM_OS = "os"
    const val PARAM_OS_VERSION = "os_version"
    const val UNKNOWN = "unknown"
    /**
     * These are the JVM system property keys, so System.getProperty(OS_NAME) returns the running
     * OS name.
     */
    const val OS_NAME = "os.name"
    const val OS_VERSION = "os.version"
    const val ZERO_STRING = "0"
    const val SDK_TYPE = "android"
    const val PARAM_VERSION = "version"
    const val PARAM_EVENT_TYPE = "event_type"
    const val PARAM_PROJECT_ID = "project_id"
    const val PARAM_TOP100_ID = "top100_id"
    const val PARAM_SESSION_COUNTER = "session_number"
    const val PARAM_SESSION_ID = "session_id"
    const val PARAM_SESSION_EVENT_COUNTER = "session_event_number"
    const val PARAM_EVENT_NAME = "event_name"
    const val PARAM_RETRY = "retry"
    const val PARAM_SPLIT = "split"
    const val PARAM_COUNTER_TYPE = "counter_type"
    const val PARAM_USER_ID = "auth_uid"
    const val PARAM_APP_SET_ID = "app_set_id"
    const val PARAM_EVENT_ID = "event_id"
    const val PARAM_SCREEN_NAME = "screen_name"
    const val DOT_DELIMITER = "."
    const val PARAM_URL = "url"
    const val PARAM_META = "meta"
    const val PARAM_ANDROID_ID = "android_id"
    const val PARAM_FINGERPRINT = "fingerprint"
    const val PARAM_GAID = "gaid"
    const val PARAM_PHONE_HASH = "phone_hash"
    const val PARAM_EMAIL_HASH = "email_hash"
    const val PARAM_PROFILE = "profile"
    const val PARAM_REQUEST_ID = "request_id"
    const val PARAM_SBER_ID = "sber_id"
    const val PARAM_SBER_ID_SUB = "sber_id_sub"
    const val PARAM_EXPERIMENT = "experiment"
    const val PARAM_ADTECH_ID = "adtech_uid"
    const val PARAM_ADTECH_SCOPE = "adtech_uid_scope"
    const val PARAM_PUBLISHER_ID = "publisher_uid"
    const val PARAM_PUBLISHER_SCOPE = "publisher_uid_scope"

    // webview
    const val WV_APP_TYPE = "dvc_type"
    const val WV_APP_VERSION = "app_ver"
    const val WV_ID = "dvc_id"
    /**
     * Webview keys use their own short names, yet some equal the PARAM_ ones: WV_TOP100_ID and
     * PARAM_TOP100_ID are both "top100_id".
     */
    const val WV_TOP100_ID = "top100_id"
    const val WV_SESSION_ID = "session_id"
    const val WV_APP_NAME = "app_name"
    const val WV_MODEL = "dvc_mdl"
    const val WV_MANUFACTURER = "dvc_mnfc"
    const val WV_OS = "os_info"
    const val WV_ID_TYPE = "dvcid_type"
    const val WV_ANDROID_ID = "android_id"
    const val WV_APP_SET_ID = "app_set_id"
    const val WV_ID_TYPE_VALUE = "3"

    // FingerprintType
    const val FINGERPRINT_STATIC_ID = "static_id"
    /**
     * Same string as PARAM_FINGERPRINT, so this type value and that parameter key read alike.
     */
    const val FINGERPRINT_FINGERPRINT = "fingerprint"

    // Activity lifecycle flags
    var activityResumed: Boolean = false
    /**
     * With activityResumed above, these are the only mutable members: process-wide vars that any
     * caller can set, holding no record of which activity set them.
     */
    var activityStopped: Boolean = false
    var activityDestroyed: Boolean = false
}
