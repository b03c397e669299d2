/*
 * Copies browser data field for field into BrowserDataDto: screen and window sizes, timezone,
 * colour depth, language and the javaEnabled flag. It has only a forward convert and no reverse.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.core.models.transaction.BrowserData
import com.yandex.pay.core.network.models.BrowserDataDto

internal class ClientInfoConverter {

    fun convert(from: BrowserData): BrowserDataDto {
        return BrowserDataDto(
            screenWidth = from.screenWidth,
            screenHeight = from.screenHeight,
            windowWidth = from.windowWidth,
            windowHeight = from.windowHeight,
            timezone = from.timezone,
            screenColorDepth = from.screenColorDepth,
            language = from.language,
            javaEnabled = from.javaEnabled
        )
    }
}
