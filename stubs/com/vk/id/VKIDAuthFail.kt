// Stand-in for the VK ID SDK's com.vk.id.VKIDAuthFail (not served here): a failed sign-in and its description;
// Canceled when the user cancelled it.
package com.vk.id

open class VKIDAuthFail(val description: String) {
    class Canceled(description: String) : VKIDAuthFail(description)
}
