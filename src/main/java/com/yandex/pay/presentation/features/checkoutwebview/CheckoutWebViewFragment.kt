/*
 * Hosts a checkout page in a WebView and links it to CheckoutWebViewViewModel through a web
 * message channel. The view model comes from a DI component scoped to this fragment. Each rendered
 * state loads its URL with extra headers, and the PostNativeInitialized side effect posts an init
 * message that carries a port to the page. When a page finishes loading, a new channel is made:
 * messages arriving on its first port go to handleEvent, and both ports are handed to the view
 * model. When the view is destroyed, the message subscription is dropped, the WebView is
 * destroyed, and web storage and cookies are wiped.
 */
package com.yandex.pay.presentation.features.checkoutwebview

import android.annotation.SuppressLint
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebMessagePortCompat
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import com.yandex.pay.bolt.R
import com.yandex.pay.bolt.databinding.CheckoutWebViewBinding
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.MviFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.utils.ext.isDebugBuild
import com.yandex.pay.di.activity.ActivityComponent
import com.yandex.pay.presentation.features.checkoutwebview.di.CheckoutWebViewComponent
import com.yandex.pay.utils.FlavorUtils

internal class CheckoutWebViewFragment :
    MviFragment<CheckoutWebViewUiState, WebViewSideEffect>(R.layout.ypay_fragment_checkout_web_view) {

    private val binding by viewBinding { CheckoutWebViewBinding.bind(it) }

    override val viewModel: CheckoutWebViewViewModel by viewModels {
        // The feature component is scoped to this fragment and created from the activity component
        val component: CheckoutWebViewComponent by scopedComponent {
            (ComponentFinder.find(ComponentProvider::class.java, this).component as ActivityComponent)
                .checkoutWebViewComponentFactory()
                .create()
        }
        val viewModelCreator: ViewModelCreator = component.checkoutWebViewViewModelFactory
        // The factory receives the current back stack entry's savedStateHandle and chooses the
        // creator call by its kind, so a no-arg creator ignores that handle.
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle
        ) { savedStateHandle ->
            when (viewModelCreator) {
                is ViewModelCreator.NoArgFactory -> viewModelCreator.create()
                is ViewModelCreator.SavedStateFactory -> viewModelCreator.create(savedStateHandle)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearSession()
    }

    /**
     * Unsubscribes the view model before destroying the WebView. The storage and cookie calls act
     * on the process-wide WebStorage and CookieManager singletons, so data from every WebView is
     * cleared, not only this one.
     */
    private fun clearSession() {
        viewModel.unsubscribeMessages()
        binding.webView.destroy()
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    private fun setupMessageChannel() {
        // If channels are unsupported, initEventChannel is never called and the page receives no
        // ports.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.CREATE_WEB_MESSAGE_CHANNEL)) {
            val webMessagePorts = WebViewCompat.createWebMessageChannel(binding.webView)
            val inputWebMessagePort = webMessagePorts[0]
            val outputWebMessagePort = webMessagePorts[1]

            // Without callback support, the ports still reach the view model, but nothing the page
            // sends on the input port is forwarded.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_PORT_SET_MESSAGE_CALLBACK)) {
                inputWebMessagePort.setWebMessageCallback(object : WebMessagePortCompat.WebMessageCallbackCompat() {
                    override fun onMessage(port: WebMessagePortCompat, message: WebMessageCompat?) {
                        // The message or its data may be null, and it is forwarded unchanged.
                        viewModel.handleEvent(message?.data)
                    }
                })
            }
            viewModel.initEventChannel(inputWebMessagePort, outputWebMessagePort)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.apply {
            // This is a static switch, so it applies to every WebView in the app, not just this
            // one.
            WebView.setWebContentsDebuggingEnabled(isDebugBuild())
            // Only JavaScript is enabled here. File, content, database and DOM storage access and
            // geolocation are all turned off.
            settings.apply {
                setGeolocationEnabled(false)
                javaScriptEnabled = true
                allowFileAccess = false
                allowContentAccess = false
                databaseEnabled = false
                domStorageEnabled = false
            }

            webViewClient = object : WebViewClientCompat() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // Runs on every finished page load, so a reload or navigation makes a fresh
                    // channel and passes new ports to the view model.
                    setupMessageChannel()
                    super.onPageFinished(view, url)
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceErrorCompat
                ) {
                    super.onReceivedError(view, request, error)
                    Log.e("WebViewFragment", "errorCode = ${error.errorCode}, description=${error.description}")
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    if (FlavorUtils.isStageFlavor()) {
                        handler?.proceed()
                    } else {
                        handler?.cancel()
                    }
                }
            }
        }
    }

    // region rendering
    override fun render(state: CheckoutWebViewUiState) = with(binding) {
        // Every state emitted triggers a full loadUrl, with its headers sent on that request.
        webView.loadUrl(state.url, state.additionalHeaders)
    }

    override fun sideEffect(sideEffect: WebViewSideEffect) {
        when (sideEffect) {
            is WebViewSideEffect.PostNativeInitialized -> {
                // If posting is unsupported, the init message is dropped silently. The target
                // origin is taken from baseUrl, so the page must be served from that origin to
                // receive the port.
                if (WebViewFeature.isFeatureSupported(WebViewFeature.POST_WEB_MESSAGE)) {
                    WebViewCompat.postWebMessage(
                        binding.webView,
                        WebMessageCompat(sideEffect.initMessage, arrayOf(sideEffect.webMessagePort)),
                        Uri.parse(sideEffect.baseUrl)
                    )
                }
            }
        }
    }

    companion object
}
