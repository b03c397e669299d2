/*
 * Wraps a VK ID OneTap sign-in button as a Flutter platform view and relays its outcome to Dart
 * through the VkIdFlutterApi it is given. The init block configures the button once. After that
 * the SDK calls either the success or the failure callback, and these forward the token, a cancel
 * signal or an error description over the channel. Replies from Dart are received and discarded.
 */
package ru.welsarel.vk_id

import android.content.Context
import android.view.View
import com.vk.id.AccessToken
import com.vk.id.VKIDAuthFail
import com.vk.id.auth.VKIDAuthUiParams
import com.vk.id.onetap.common.OneTapOAuth
import com.vk.id.onetap.common.OneTapStyle
import com.vk.id.onetap.common.button.style.OneTapButtonCornersStyle
import com.vk.id.onetap.common.button.style.OneTapButtonSizeStyle
import com.vk.id.onetap.xml.OneTap
import io.flutter.plugin.platform.PlatformView

class VkIdButtonView(context: Context, id: Int, private val fApi: VkIdFlutterApi): PlatformView {
    private val view: OneTap = OneTap(context)

    init {
        val builder = VKIDAuthUiParams.Builder()
        // The authorization asks for the phone and email scopes, and the built params are applied
        // to the button here in the constructor.
        builder.setScopes(setOf("phone", "email"))
        view.setAuthParams(builder.build())
        view.setStyle(OneTapStyle.Light(OneTapButtonCornersStyle.Default, OneTapButtonSizeStyle.LARGE_56))
        view.setCallbacks(
            {event, token ->  onAuthSuccess(event, token)},
            {event, fail ->  onAuthFail(event, fail)}
        )
    }

    override fun getView(): View = view

    override fun dispose() {}

    private fun onAuthSuccess(event: OneTapOAuth?, token: AccessToken) {
        // Only the token string crosses the channel; the OneTapOAuth event argument is not
        // forwarded.
        fApi.onSuccess(token.token, ::onSuccessReply)
    }


    private fun onAuthFail(event: OneTapOAuth?, fail: VKIDAuthFail) {
        // A failure of type VKIDAuthFail.Canceled goes to onCancel with no description. Every other failure forwards
        // its description to onError.
        if (fail is VKIDAuthFail.Canceled) {
            fApi.onCancel(::onCancelReply)
        } else {
            fApi.onError(fail.description, ::onErrorReply)
        }
    }

    /**
     * These reply handlers get Dart's acknowledgement or a channel failure as a Result, and they
     * take no action on either.
     */
    private fun onSuccessReply(q: Result<Unit>) {}
    private fun onCancelReply(q: Result<Unit>) {}
    private fun onErrorReply(q: Result<Unit>) {}
}
