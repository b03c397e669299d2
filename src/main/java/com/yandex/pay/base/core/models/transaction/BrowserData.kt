/*
 * Holds screen, window, timezone, colour depth, language and Java-enabled values describing a
 * browser.
 */
package com.yandex.pay.base.core.models.transaction

public class BrowserData(
    val screenWidth: Int,
    val screenHeight: Int,
    val windowWidth: Int,
    val windowHeight: Int,
    val timezone: Int,
    val screenColorDepth: Int,
    val language: String,
    val javaEnabled: Boolean,
)
