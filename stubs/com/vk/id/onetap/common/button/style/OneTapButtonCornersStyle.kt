// Stand-in for the VK ID SDK's com.vk.id.onetap.common.button.style.OneTapButtonCornersStyle (not served here).
package com.vk.id.onetap.common.button.style

sealed class OneTapButtonCornersStyle(val radiusDp: Float) {
    object Default : OneTapButtonCornersStyle(8f)
}
