/*
 * Maps the base theme one-to-one onto BoltThemeColorScheme, keeping SYSTEM, LIGHT and DARK by
 * name.
 */
package com.yandex.pay.base.converters

import com.yandex.pay.BoltThemeColorScheme
import com.yandex.pay.base.api.Theme

internal fun Theme.toBoltThemeColorScheme(): BoltThemeColorScheme = when (this) {
    Theme.SYSTEM -> BoltThemeColorScheme.SYSTEM
    Theme.LIGHT -> BoltThemeColorScheme.LIGHT
    Theme.DARK -> BoltThemeColorScheme.DARK
}
