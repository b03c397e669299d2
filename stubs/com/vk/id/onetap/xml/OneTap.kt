// Stand-in for the VK ID SDK's one-tap sign-in button com.vk.id.onetap.xml.OneTap (not served here): a real button
// drawn in its style; a tap writes the requested scopes to the log (tag "VKID") and hands the outcome set in
// VKID.nextResult to the callbacks.
package com.vk.id.onetap.xml

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.widget.Button
import android.widget.FrameLayout
import com.vk.id.AccessToken
import com.vk.id.VKID
import com.vk.id.VKIDAuthFail
import com.vk.id.auth.VKIDAuthUiParams
import com.vk.id.onetap.common.OneTapOAuth
import com.vk.id.onetap.common.OneTapStyle

class OneTap(context: Context) : FrameLayout(context) {
    private val button = Button(context).apply { text = "VK ID" }
    private var authParams = VKIDAuthUiParams(emptySet())
    private var onAuth: (OneTapOAuth?, AccessToken) -> Unit = { _, _ -> }
    private var onFail: (OneTapOAuth?, VKIDAuthFail) -> Unit = { _, _ -> }

    init {
        addView(button, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        button.setOnClickListener {
            Log.i("VKID", "sign-in, scopes: ${authParams.scopes.joinToString()}")
            when (val result = VKID.nextResult) {
                is AccessToken -> onAuth(null, result)
                else -> onFail(null, result as VKIDAuthFail)
            }
        }
    }

    fun setAuthParams(authParams: VKIDAuthUiParams) {
        this.authParams = authParams
    }

    fun setStyle(style: OneTapStyle) {
        val density = resources.displayMetrics.density
        button.layoutParams.height = (style.sizeStyle.heightDp * density).toInt()
        button.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = style.cornersStyle.radiusDp * density
        }
        button.setTextColor(Color.BLACK)
    }

    fun setCallbacks(onAuth: (OneTapOAuth?, AccessToken) -> Unit, onFail: (OneTapOAuth?, VKIDAuthFail) -> Unit) {
        this.onAuth = onAuth
        this.onFail = onFail
    }
}
