/*
 * Maps the public widget color scheme one-to-one onto the button color scheme, keeping SYSTEM,
 * LIGHT and DARK by name.
 */
package com.yandex.pay.base.converters

import com.yandex.pay.WidgetColorScheme
import com.yandex.pay.wigets.button.properties.ButtonColorScheme

internal fun WidgetColorScheme.toWidgetButtonColorScheme(): ButtonColorScheme = when (this) {
    WidgetColorScheme.SYSTEM -> ButtonColorScheme.SYSTEM
    WidgetColorScheme.LIGHT -> ButtonColorScheme.LIGHT
    WidgetColorScheme.DARK -> ButtonColorScheme.DARK
}
