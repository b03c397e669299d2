/*
 * Three constants for the theme color scheme; declaration order fixes their ordinals.
 */
package com.yandex.pay

public enum class BoltThemeColorScheme {
    SYSTEM,
    LIGHT,
    DARK,
}
