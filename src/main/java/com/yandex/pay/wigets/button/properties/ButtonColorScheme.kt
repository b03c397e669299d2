package com.yandex.pay.wigets.button.properties

/**
 * Ordinals follow the ypay_color_scheme attribute: by_theme, light, dark.
 */
enum class ButtonColorScheme {
    SYSTEM,
    LIGHT,
    DARK,
}
