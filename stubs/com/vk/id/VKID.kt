// Stand-in for the VK ID SDK's entry point com.vk.id.VKID (the SDK and VK's sign-in are not served here). There is
// no server: init is written to the log (tag "VKID"), and a sign-in gives the outcome that the run or test set in
// nextResult: an AccessToken, or the VKIDAuthFail it ends in (a cancelled sign-in until set).
package com.vk.id

import android.content.Context
import android.util.Log

object VKID {
    var nextResult: Any = VKIDAuthFail.Canceled("The user cancelled the sign-in")

    fun init(context: Context) {
        Log.i("VKID", "initialized")
    }
}
