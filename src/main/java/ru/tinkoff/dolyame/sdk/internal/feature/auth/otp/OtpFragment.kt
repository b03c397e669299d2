/*
 * Shows the sign-in page passed under KEY_LINK in a WebView and wires together its client, loader
 * and view model. Dependencies arrive through lazy providers: authComponent feeds cookieManager
 * and router, and ownerLazy feeds the store, extras and factory of OtpViewModel. onViewCreated
 * clears cookies, enables JavaScript, installs AuthWebViewClient, loads the link and mirrors the
 * view model's loading flow onto the loader. AuthWebViewClient reads viewModel, binding and
 * cookieManager back from this fragment.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.auth.otp

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.galsavia.R
import ru.tinkoff.dolyame.sdk.internal.common.platform.viewBinding
import ru.tinkoff.dolyame.sdk.internal.common.project.BaseFragment
import ru.tinkoff.dolyame.sdk.internal.common.project.clearWebView
import ru.tinkoff.dolyame.sdk.internal.core.analytics.event.EmptyEventConfig

internal class OtpFragment : BaseFragment(R.layout.dolyame_fragment_webview) {

    val binding by viewBinding(BindViewFunction)

    private val linkArgument by lazy(LinkArgumentProvider(this))

    val authComponent by lazy(AuthComponentProvider(this))
    val cookieManager by lazy(CookieManagerProvider(this))

    override val router: Router by lazy(RouterProvider(this))
    override val backAction: () -> Unit = ExitNavigationAction(this)

    override fun onDestroyView() {
        super.onDestroyView()
        binding.webView.clearWebView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing cookies before the link loads means any SSO_SESSION that AuthWebViewClient
        // reads comes from pages opened on this screen.
        cookieManager.removeAllCookies(null)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = AuthWebViewClient(this)
        // When no link argument exists, the WebView stays empty.
        linkArgument?.let { binding.webView.loadUrl(it) }
        viewModel.phoneAnalytics.tracker.trackEvent("Telephone_Input_SmsCode_Shown", EmptyEventConfig)
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and
        // collection stops with the view, so the loader is never touched on a destroyed binding.
        viewModel.loading
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isLoading ->
                binding.layoutLoader.isVisible = isLoading
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private val factoryProducer = FeatureDependenciesProvider
    /**
     * Property initializers run in declaration order, so factoryProducer and ownerLazy must stay
     * above viewModel, whose providers capture them. The NONE mode skips locking, and the owner
     * resolves on first use.
     */
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelOwnerProvider(FragmentProvider(this)))

    internal val viewModel by createViewModelLazy(
        OtpViewModel::class,
        ViewModelStoreProvider(ownerLazy),
        CreationExtrasProvider(ownerLazy),
        factoryProducer ?: ViewModelFactoryProvider(this, ownerLazy)
    )

    companion object {

        const val KEY_LINK = "KEY_LINK"
    }
}
