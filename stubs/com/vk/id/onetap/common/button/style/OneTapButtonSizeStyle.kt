// Stand-in for the VK ID SDK's com.vk.id.onetap.common.button.style.OneTapButtonSizeStyle (not served here).
package com.vk.id.onetap.common.button.style

enum class OneTapButtonSizeStyle(val heightDp: Int) {
    LARGE_56(56),
}
