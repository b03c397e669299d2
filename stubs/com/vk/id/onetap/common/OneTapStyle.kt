// Stand-in for the VK ID SDK's com.vk.id.onetap.common.OneTapStyle (not served here): the one-tap button's look.
package com.vk.id.onetap.common

import com.vk.id.onetap.common.button.style.OneTapButtonCornersStyle
import com.vk.id.onetap.common.button.style.OneTapButtonSizeStyle

sealed class OneTapStyle(val cornersStyle: OneTapButtonCornersStyle, val sizeStyle: OneTapButtonSizeStyle) {
    class Light(cornersStyle: OneTapButtonCornersStyle, sizeStyle: OneTapButtonSizeStyle) : OneTapStyle(cornersStyle, sizeStyle)
}
