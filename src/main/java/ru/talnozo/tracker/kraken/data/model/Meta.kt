/*
 * Carries optional, private context strings about the app, device and page, which can only leave
 * the object through toMappedJsonString. That method renames several properties to snake_case
 * keys, with pageTitle becoming title. It then merges caller-supplied params into the same map
 * before turning the map into a JSON string.
 */
package ru.talnozo.tracker.kraken.data.model

import ru.talnozo.tracker.kraken.common.extension.addIfNonNullValue
import ru.talnozo.tracker.kraken.common.extension.toJsonString

data class Meta(
    private val referer: String? = null,
    private val appName: String? = null,
    private val appVersion: String? = null,
    private val connection: String? = null,
    private val pageTitle: String? = null,
    private val manufacturer: String? = null,
    private val browserSize: String? = null,
    private val screenSize: String? = null,
    private val colorDepth: String? = null,
    private val productPlatform: String? = null,
    private val encoding: String? = null,
    private val language: String? = null,
    private val timezone: String? = null,
    private val deeplink: String? = null,
    private val duration: String? = null,
    private val num: String? = null
) {
    /**
     * params defaults to an empty map and may be null; in either case no extra entries are added,
     * because of the safe calls below.
     */
    fun toMappedJsonString(params: Map<String, String>? = emptyMap()): String {
        // mutableMapOf gives a LinkedHashMap, so entries keep the insertion order below. That
        // order differs from the constructor order, for example app_version follows title.
        val jsonMap = mutableMapOf<String, String>()
        jsonMap.addIfNonNullValue("referer", referer)
        jsonMap.addIfNonNullValue("app_name", appName)
        jsonMap.addIfNonNullValue("connection", connection)
        jsonMap.addIfNonNullValue("title", pageTitle)
        jsonMap.addIfNonNullValue("app_version", appVersion)
        jsonMap.addIfNonNullValue("manufacturer", manufacturer)
        jsonMap.addIfNonNullValue("browser_size", browserSize)
        jsonMap.addIfNonNullValue("screen_size", screenSize)
        jsonMap.addIfNonNullValue("color_depth", colorDepth)
        jsonMap.addIfNonNullValue("product_platform", productPlatform)
        jsonMap.addIfNonNullValue("encoding", encoding)
        jsonMap.addIfNonNullValue("language", language)
        jsonMap.addIfNonNullValue("timezone", timezone)
        jsonMap.addIfNonNullValue("duration", duration)
        jsonMap.addIfNonNullValue("num", num)
        jsonMap.addIfNonNullValue("deeplink", deeplink)
        // Extra params are added after the fixed fields and may override them
        params?.entries?.forEach { param ->
            jsonMap.addIfNonNullValue(param.key, param.value)
        }
        // The merged map, with fixed fields and extras together, is serialized in one call.
        return jsonMap.toJsonString()
    }
}
