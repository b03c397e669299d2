package ru.tinkoff.dolyame.sdk.internal.feature.auth.otp

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.tinkoff.dolyame.sdk.internal.core.logger.events.LoginEvent

internal class AuthWebViewClient(
    private val owner: OtpFragment
) : WebViewClient() {

    /**
     * Overwritten by each finished page, so it holds the cookie of the latest page or null.
     */
    private var ssoSession: String? = null

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val uri = url?.let { Uri.parse(it) }
        if (
            uri == null ||
            uri.scheme != "bnplsdk" ||
            uri.host != "auth" ||
            uri.path != "/callback"
        ) {
            return super.shouldOverrideUrlLoading(view, url)
        }

        // An error parameter takes priority over any code. The error is logged with its
        // description, and the screen is replaced by the error screen for that value. runCatching
        // treats a parser exception as a missing parameter.
        runCatching { uri.getQueryParameter("error") }.getOrNull()?.let { error ->
            val viewModel = owner.viewModel
            val description = runCatching { uri.getQueryParameter("error_description") }.getOrNull()
            viewModel.logger.warn("sso", "Error from registration web view: error=$error, description=$description")
            viewModel.router.replaceScreen(viewModel.screenProvider.errorCodeScreen(error))
            return true
        }

        val code = runCatching { uri.getQueryParameter("code") }.getOrNull()
            ?: return super.shouldOverrideUrlLoading(view, url)
        // Without a code, or without a cookie read by onPageFinished, the callback falls back to
        // default handling and no exchange starts.
        val ssoSession = ssoSession ?: return super.shouldOverrideUrlLoading(view, url)

        val viewModel = owner.viewModel
        // The code is exchanged only once per screen
        if (!viewModel.inProgress.getAndSet(true)) {
            viewModel.viewModelScope.launch {
                val result = viewModel.authRepository.exchangeCode(code, ssoSession)
                if (result.isSuccess) {
                    viewModel.logger.log(LoginEvent.INSTANCE)
                    viewModel.bidCoordinator.start()
                    viewModel.mutableLoading.value = true
                } else {
                    viewModel.logger.warn("info", "Failed to log in")
                    viewModel.router.replaceScreen(viewModel.screenProvider.errorCodeScreen(result.error))
                }
            }
        }
        // The page is blanked whether or not this call launched the exchange. Returning true keeps
        // the WebView from loading the callback URL itself.
        owner.binding.webView.loadUrl("about:blank")
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (url != null) {
            // Cookies come as "name=value; name=value"
            ssoSession = owner.cookieManager.getCookie(url)
                ?.split(";")
                ?.firstNotNullOfOrNull { cookie ->
                    val (key, value) = cookie.split("=", limit = 2).let { it[0] to it.getOrNull(1) }
                    if (key.trim() == "SSO_SESSION") value?.trim() else null
                }
        }
    }
}
