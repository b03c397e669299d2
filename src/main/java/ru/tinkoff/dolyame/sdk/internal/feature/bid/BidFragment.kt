/*
 * Hosts the bid page in a WebView with JavaScript enabled, loading the link taken from the
 * fragment arguments. Each navigation goes through handleUrlOverride, which keeps the page in the
 * WebView, opens it externally, or goes back. The back action reads window.BNPL_PARAMS from the
 * page and passes the result string to the view model's submitBidJson. The view model gets the
 * link's scheme and authority, so URLs starting with the bid page's own origin count as allowed.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.bid

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.github.terrakok.cicerone.Router
import ru.galsavia.R
import ru.tinkoff.dolyame.sdk.internal.common.platform.viewBinding
import ru.tinkoff.dolyame.sdk.internal.common.project.BaseFragment
import ru.tinkoff.dolyame.sdk.internal.common.project.clearWebView
import ru.tinkoff.dolyame.sdk.internal.databinding.DolyameFragmentWebviewBinding
import ru.tinkoff.dolyame.sdk.internal.di.api.Injector
import ru.tinkoff.dolyame.sdk.internal.feature.bid.di.BidComponent
import ru.tinkoff.dolyame.sdk.internal.feature.bid.di.BidViewModelFactory

/**
 * Экран с WebView для формирования BNPL-заявки.
 *
 * Принимает URL заявки через [newInstance]. Загружает страницу в [WebView],
 * по [backAction] считывает javascript-переменную BNPL_PARAMS
 * и делегирует дальнейшую обработку в [BidViewModel].
 */
internal class BidFragment : BaseFragment(R.layout.dolyame_fragment_webview) {

    // region Bindings

    val binding: DolyameFragmentWebviewBinding by viewBinding(DolyameFragmentWebviewBinding::bind)

    // endregion

    // region Dependencies

    private val link: String by lazy {
        // Throws IllegalStateException on first access if the argument is absent, so the fragment
        // must be created through newInstance.
        arguments?.getString(ARG_LINK)
            ?: error("Link can't be null")
    }

    private val bidDi: BidComponent by lazy { Injector.getLazyComponent(this, BidComponent::class.java) }
    override val router: Router by lazy { bidDi.repository }
    /**
     * When the base class triggers the back action, this reads the page's parameters instead.
     */
    override val backAction: () -> Unit = { evaluateBnplParams() }

    private val viewModel: BidViewModel by viewModels {
        val baseUrl by lazy {
            val uri = Uri.parse(link)
            "${uri.scheme}://${uri.authority}"
        }
        BidViewModelFactory(baseUrl)
    }
    override val backIcon: Int = R.drawable.dolyame_ic_close

    // endregion

    // region Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.apply {
            settings.javaScriptEnabled = true
            webViewClient = BidWebViewClient(this@BidFragment)
            loadUrl(link)
        }
    }

    private fun evaluateBnplParams() {
        // The WebView calls back with the script result as a JSON-encoded string, and that string
        // is passed on unchanged.
        binding.webView.evaluateJavascript("javascript:window.BNPL_PARAMS", viewModel::submitBidJson)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.webView.clearWebView()
    }

    // endregion

    companion object {

        /**
         * Returns false to let the WebView load the URL itself, and true when the fragment has
         * handled it. Checks run in order, so a ".pdf" URL on an allowed host still opens
         * externally, and "/failURL" wins over both.
         */
        fun handleUrlOverride(fragment: BidFragment, request: WebResourceRequest?): Boolean {
            // A request with no URL is left to the WebView.
            val url = request?.url?.toString() ?: return false
            val viewModel = fragment.viewModel
            val action = when {
                url.endsWith("/failURL") -> GoBack

                // PDF открывается во внешнем просмотрщике Google Docs
                url.endsWith(".pdf") -> OpenExternalBrowser(url = "https://docs.google.com/viewer?url=$url")

                // Ссылки вне разрешённых адресов уходят во внешний браузер
                !viewModel.allowedUrlPrefixes.any { url.startsWith(it) } -> OpenExternalBrowser(url = url)

                else -> LoadInWebView
            }
            when (action) {
                is LoadInWebView -> {
                    return false
                }

                is OpenExternalBrowser -> {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(action.url),
                        )
                    )
                }

                is GoBack -> {
                    // If the fragment has no activity, nothing happens, but the load is still
                    // reported as handled.
                    fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
            return true
        }

        private const val ARG_LINK = "link"

        /**
         * Создаёт экземпляр [BidFragment] с переданным URL заявки.
         *
         * @param link URL страницы BNPL-заявки.
         */
        fun newInstance(link: String) = BidFragment().apply {
            arguments = bundleOf(ARG_LINK to link)
        }
    }
}
