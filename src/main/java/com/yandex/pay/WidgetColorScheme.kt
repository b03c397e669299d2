/*
 * Three widget color scheme constants, in the same order as BoltThemeColorScheme.
 */
package com.yandex.pay

public enum class WidgetColorScheme {
    SYSTEM,
    LIGHT,
    DARK,
}
