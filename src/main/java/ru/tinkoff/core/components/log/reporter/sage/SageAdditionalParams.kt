/*
 * Holds device, app and user identifiers, with platform defaulting to "android"; Gson with default
 * settings skips the @Transient appVersion and projectParams.
 */
package ru.tinkoff.core.components.log.reporter.sage

data class SageAdditionalParams(
    val deviceId: String,
    @Transient val appVersion: String,
    val origin: String,
    val osVersion: String,
    val model: String,
    val system: String,
    val newDeviceId: String? = null,
    val ssoId: String? = null,
    val userId: String? = null,
    val platform: String = "android",
    @Transient val projectParams: Map<String, Any>? = null,
)
