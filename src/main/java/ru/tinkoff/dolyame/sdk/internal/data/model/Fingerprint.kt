/*
 * Holds device, app and client details for kotlinx.serialization; only timezone, location, phone
 * number and IMEI may be null.
 */
package ru.tinkoff.dolyame.sdk.internal.data.model

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
internal data class Fingerprint(
    val appVersion: String,
    val clientLanguage: String,
    val clientTimezone: Int?,
    val latitude: Float?,
    val longitude: Float?,
    val mobileDeviceModel: String,
    @Required
    val mobileDeviceOs: String = "Android",
    val mobileDeviceOsVersion: String,
    val mobilePhoneNumber: String?,
    val imei: String?,
    val screenDpi: Int,
    val screenHeight: Int,
    val screenWidth: Int,
    val userAgent: String,
    val mobileDeviceId: String,
    val tinkoffDeviceId: String,
    val connectionType: String,
    val debug: Int,
    val lockedDevice: Int,
)
