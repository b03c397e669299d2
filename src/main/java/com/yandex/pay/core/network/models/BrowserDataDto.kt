/*
 * Carries screen, window and locale metrics for serialization with kotlinx.serialization; every
 * property is private, so the values leave the object only through serialization.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class BrowserDataDto(
    @SerialName(value = "screen_width") private val screenWidth: Int,
    @SerialName(value = "screen_height") private val screenHeight: Int,
    @SerialName(value = "window_width") private val windowWidth: Int,
    @SerialName(value = "window_height") private val windowHeight: Int,
    private val timezone: Int,
    @SerialName(value = "screen_color_depth") private val screenColorDepth: Int,
    private val language: String,
    @SerialName(value = "java_enabled") private val javaEnabled: Boolean,
)
