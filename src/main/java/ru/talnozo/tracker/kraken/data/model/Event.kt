package ru.talnozo.tracker.kraken.data.model

import com.google.gson.annotations.SerializedName
import ru.talnozo.tracker.kraken.di.LibraryModule

/**
 * One event as sent to the tracker's server: each field is a form field under its serialized name
 * (the same names are used when an event travels as JSON, as PingWorker reads it). Null fields are
 * not sent.
 */
data class Event(
    @SerializedName("event_type") val eventType: String? = null,
    @SerializedName("event_name") val eventName: String? = null,
    @SerializedName("session_id") val sessionId: String? = null,
    @SerializedName("session_number") val sessionCounter: String? = null,
    @SerializedName("session_event_number") val eventCounter: String? = null,
    @SerializedName("version") val version: String? = null,
    @SerializedName("platform") val platform: String? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("top100_id") val top100Id: String? = null,
    @SerializedName("auth_uid") val userId: String? = null,
    @SerializedName("adtech_uid") val adtechId: String? = null,
    @SerializedName("adtech_uid_scope") val adtechScope: String? = null,
    @SerializedName("publisher_uid") val publisherId: String? = null,
    @SerializedName("publisher_uid_scope") val publisherScope: String? = null,
    @SerializedName("email_hash") val emailHash: String? = null,
    @SerializedName("phone_hash") val phoneHash: String? = null,
    @SerializedName("fingerprint") val fingerprint: String? = null,
    @SerializedName("static_id") val staticId: String? = null,
    @SerializedName("model") val model: String? = null,
    @SerializedName("device") val device: String? = null,
    @SerializedName("os") val os: String? = null,
    @SerializedName("os_version") val osVersion: String? = null,
    @SerializedName("android_id") val androidId: String? = null,
    @SerializedName("gaid") val gaid: String? = null,
    @SerializedName("app_set_id") val appSetId: String? = null,
    @SerializedName("url") val autoAndroidPageUrl: String? = null,
    @SerializedName("screen_name") val autoAndroidPageTitle: String? = null,
    @SerializedName("project_id") val projectId: String? = null,
    @SerializedName("request_id") val requestId: String? = null,
    @SerializedName("event_id") val eventId: String? = null,
    @SerializedName("meta") val meta: String? = null,
    @SerializedName("ecommerce") val eventCommerce: String? = null
) {
    /** The kind of event a request id is asked for. */
    enum class Type { EVENT_PAGE_VIEW, EVENT_CUSTOM_VARS }

    /** The fields to post, by serialized name; Gson leaves the null ones out. */
    fun toParamsMap(): Map<String, String> =
        LibraryModule.gson.toJsonTree(this).asJsonObject.entrySet().associate { it.key to it.value.asString }
}
