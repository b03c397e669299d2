/*
 * Shows a 3DS confirmation page inside a web view, driven by the state of the store in
 * `storeHost`. `onViewCreated` subscribes `render` to that store. Each `State` updates the title
 * and subtitle, and a `Challenge` state creates the web view facade if needed, puts it into the
 * layout and loads the challenge URL. The back button and the close button both call the view
 * model's `onBackPressed`. The facade is cached per view and destroyed in `onDestroyView`.
 */
package com.yandex.pay.base.presentation.confirm3ds

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.YpayFragmentConfirm3dsBinding
import com.yandex.pay.core.design.extensions.setTextOrHide
import com.yandex.pay.core.mvi.components.StoreProvider
import com.yandex.pay.core.mvi.components.observe
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.feature.webview.api.WebViewApi
import com.yandex.pay.feature.webview.api.postmessages.PostMessageBridge
import kotlinx.coroutines.launch

public abstract class BaseConfirm3dsFragment : Fragment(R.layout.ypay_fragment_confirm_3ds) {

    private val bindingDelegate by viewBinding(YpayFragmentConfirm3dsBinding::bind)

    protected abstract val confrim3DSViewModel: Confirm3dsView

    protected abstract val storeHost: StoreProvider<State, Confirm3DsSideEffect>

    /**
     * Cached facade for the current view: null until the first `Challenge`, and reset to null by
     * `destroyWebView`.
     */
    private var webViewFacade: WebViewApi? = null

    private fun destroyWebView() {
        webViewFacade?.destroy()
        webViewFacade = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing `this` ties the callback to the fragment's lifecycle, so back presses go to the
        // view model only while this fragment is alive.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            confrim3DSViewModel.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference here makes the first `Challenge` after the next `onCreateView`
        // build a new facade instead of reusing a destroyed one.
        destroyWebView()
    }

    /**
     * Passed to the facade as `useBottomSheet`; subclasses shown in a bottom sheet override it to
     * true.
     */
    protected open val isBottomSheetFragment: Boolean = false

    private val binding: YpayFragmentConfirm3dsBinding get() = bindingDelegate

    private fun bindClickListeners() {
        binding.ypayClose.setOnClickListener { confrim3DSViewModel.onBackPressed() }
    }

    private suspend fun initWebView(postMessageJavascriptInterfaces: List<PostMessageBridge>): WebViewApi {
        val webViewFacade = confrim3DSViewModel.provideWebViewFacade()

        webViewFacade.init(
            context = requireView().context,
            javascriptInterfaces = postMessageJavascriptInterfaces,
            useBottomSheet = isBottomSheetFragment
        )

        // The facade's view takes the stub's slot and layout params in the fragment's root view.
        replaceStub(binding.webviewStub, webViewFacade.view, requireView() as ViewGroup)

        return webViewFacade
    }

    private fun launchChallenge(challenge: Confirm3DsUiState.Challenge) {
        lifecycleScope.launch {
            // Only the first Challenge of each view creates the web view. Later Challenge states
            // reuse the cached facade until onDestroyView drops it.
            val facade = webViewFacade ?: initWebView(challenge.postMessageJavascriptInterfaces)
                .also { webViewFacade = it }

            // A facade that already has a URL is left alone, so repeated `Challenge` states do not
            // reload the page.
            if (facade.url == null) {
                facade.loadUrl(
                    url = challenge.challengeUrl,
                    additionalHttpHeaders = challenge.additionalHttpHeaders,
                    additionalCookies = challenge.additionalCookies,
                )
            }
        }
    }

    internal fun render(state: State) {
        // Header text is applied on every state, before any web view work is launched.
        renderDescription(state.description)
        handleUiState(state.confirm3DsUiState)
    }

    private fun handleUiState(state: Confirm3DsUiState) {
        // `Idle` changes nothing, so an already loaded challenge page stays on screen.
        when (state) {
            is Confirm3DsUiState.Idle -> { }
            is Confirm3DsUiState.Challenge -> launchChallenge(state)
        }
    }

    private fun renderDescription(description: Description) {
        binding.title.setTextOrHide(description.title)
        binding.subtitle.setTextOrHide(description.subTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners()

        // Observing with `viewLifecycleOwner` stops updates when the view is destroyed, the same
        // point where the web view is destroyed.
        storeHost.observe(viewLifecycleOwner, onState = ::render, onSideEffect = ::sideEffect)
    }

    private fun replaceStub(stub: View, view: View, parent: ViewGroup) {
        // The index is read before removal so that the new view lands in exactly the stub's
        // position.
        val position = parent.indexOfChild(stub)
        parent.removeViewInLayout(stub)
        parent.addView(view, position, stub.layoutParams)
    }

    internal fun sideEffect(effect: Confirm3DsSideEffect) {
        // в side effects fragment sdk ничего не будет.
    }
}
