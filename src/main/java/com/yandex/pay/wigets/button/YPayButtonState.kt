/*
 * Holds the three inputs the renderer draws from. Its fields are vars so one instance can be
 * updated in place, while the host configuration is replaced whole. The default shows content with
 * no cashback and no split, the system color scheme and locale, a zero corner radius and an
 * outline.
 */
package com.yandex.pay.wigets.button

import com.yandex.pay.wigets.button.properties.ButtonColorScheme
import com.yandex.pay.wigets.button.properties.ButtonPersonalization
import com.yandex.pay.wigets.button.properties.YPayLocale

internal data class YPayButtonState(
    var contentState: ContentState,
    var personalizationConfig: ButtonPersonalization,
    var hostConfiguration: HostConfiguration,
) {
    internal data class HostConfiguration(
        val colorScheme: ButtonColorScheme,
        val cornerRadius: Float,
        val hasOutline: Boolean,
        val locale: YPayLocale,
    )

    internal enum class ContentState {
        CONTENT,
        LOADING,
        ERROR,
    }

    companion object {
        fun getDefaultState() = YPayButtonState(
            contentState = ContentState.CONTENT,
            personalizationConfig = ButtonPersonalization(null, false),
            hostConfiguration = HostConfiguration(
                colorScheme = ButtonColorScheme.SYSTEM,
                cornerRadius = 0f,
                hasOutline = true,
                locale = YPayLocale.SYSTEM,
            ),
        )
    }
}
