package ru.welsarel.vk_id

import android.content.Context
import android.view.View
import com.vk.id.AccessToken
import com.vk.id.auth.e
import com.vk.id.k
import com.vk.id.onetap.common.a
import com.vk.id.onetap.common.b
import com.vk.id.onetap.common.button.style.c
import com.vk.id.onetap.xml.s
import io.flutter.plugin.platform.PlatformView

class VkIdButtonView(context: Context, id: Int, private val fApi: VkIdFlutterApi): PlatformView {
    private val view: s = s(context)

    init {
        val builder = e.a()
        builder.setScopes(setOf("phone", "email"))
        view.setAuthParams(builder.build())
        view.setStyle(b.d(com.vk.id.onetap.common.button.style.a.d.c, c.LARGE_56))
        view.setCallbacks(
            {event, token ->  onAuthSuccess(event, token)},
            {event, fail ->  onAuthFail(event, fail)}
        )
    }

    /**
     * The same view instance is returned on every call.
     */
    override fun getView(): View = view

    override fun dispose() {}

    private fun onAuthSuccess(event: a?, token: AccessToken) {
        fApi.onSuccess(token.token, ::onSuccessReply)
    }


    private fun onAuthFail(event: a?, fail: k) {
        // A failure of type k.a goes to onCancel with no description. Every other failure forwards
        // its description to onError.
        if (fail is k.a) {
            fApi.onCancel(::onCancelReply)
        } else {
            fApi.onError(fail.description, ::onErrorReply)
        }
    }

    /**
     * Reply results are ignored, so a failed delivery to Dart goes unreported.
     */
    private fun onSuccessReply(q: Result<Unit>) {}
    private fun onCancelReply(q: Result<Unit>) {}
    private fun onErrorReply(q: Result<Unit>) {}
}
